/*
 * Generates a complete Struts 2, Spring and Hibernate web project from database table metadata.
 * generate() finds the named project among the frame's entries, reads the table structures, drops
 * the tables the project did not choose, and hands the rest to a second CodeGenerator built on
 * that list. That instance's writers emit, for each table, a Hibernate mapping, an entity, a DAO
 * and its interface, a service interface and implementation, and an action, and then struts.xml
 * and applicationContext.xml for all tables. generate itself writes the DAO base class,
 * jdbc.properties, web.xml and the IDE project files. Package paths, bean names such as
 * <Table>DAO, <Table>Service and <Table>Action, and the method name "mage" recur across several
 * outputs, so a change to one writer must be matched in the others.
 */
package b;

import a.DbConfig;
import a.EntityInfo;
import a.NamedItem;
import a.KeyColumn;
import a.ColumnInfo;

import com.auto.main.MainFrame;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.io.OutputFormat;
import org.dom4j.io.XMLWriter;

public final class CodeGenerator
{

   /**
    * Set only by the four-argument constructor. generate uses it for the .mymetadata name, context
    * root and archive, and passes it to writeEclipseProject as the .project name. It stays null on
    * the instance built from a list.
    */
   private String projectName;

   /**
    * Root folder of the generated project, and every output path in generate starts with it:
    * basePath "work" puts jdbc.properties at work/src/jdbc.properties.
    */
   private String basePath;

   /**
    * Dotted package root of the generated code, such as "com.shop". generate appends "/vo", "/dao"
    * and so on, and the writers turn the dots into folder separators.
    */
   private String moduleName;

   /**
    * Supplies the project list, the DbConfig through getDbConnection(), and logPane, the text area
    * each step appends its progress line to.
    */
   private MainFrame frame;

   /**
    * Stays null when no entry's name matches projectName. generate then throws at
    * project.database(), and its outer catch logs the failure.
    */
   private NamedItem project;

   /**
    * The projectName match is tested twice with the same expression, and the matching entry is
    * kept as the project. Entries that are not NamedItem fail the cast here.
    */
   @SuppressWarnings({"unchecked", "rawtypes"})
   public CodeGenerator(String projectName, String basePath, String moduleName, MainFrame frame)
   {
      this.projectName = projectName;
      this.basePath = basePath;
      this.moduleName = moduleName;
      this.frame = frame;

      // There is no break, so if several entries carry the same name, the last match is the one
      // kept. getProjects() is called again on every pass and for every cast.
      for (int l = 0; l < frame.getProjects().size(); l++)
      {
         if (projectName.equals(((NamedItem) frame.getProjects().get(l)).name())
               || projectName.equals(((NamedItem) frame.getProjects().get(l)).name()))
         {
            project = (NamedItem) frame.getProjects().get(l);
         }
      }

   }

   /**
    * The steps run in a fixed order and share one outer catch. An exception in any step, a file
    * that cannot be written among them, stops every later step and is reported in the log.
    */
   public final void generate()
   {
      try
      {

         System.out.println("db = " + null);
         c.DbMetadata dbMetadata = null;
         // The project's own database, so the entities and jdbc.properties come from it.
         frame.getDbConnection().database(project.database());
         dbMetadata = new c.DbMetadata(frame.getDbConnection());

         // The argument is the module followed by ".vo", for example "com.shop.vo". From here on,
         // each element of the returned list is treated as an EntityInfo.
         List entityMeta = dbMetadata.getTableStructures(moduleName + ".vo");
         // Only the tables chosen for the project are written.
         for (Iterator it = entityMeta.iterator(); it.hasNext();)
         {
            // List.contains compares with equals, so a table is kept only when its name matches a
            // chosen name exactly, case included. A null tables() list throws here, and the outer
            // catch logs it.
            if (!project.tables().contains(((EntityInfo) it.next()).tableName))
            {
               // Removing through the iterator is the supported way to delete during the walk. It
               // shrinks entityMeta itself, and that list becomes the one the generator below
               // holds.
               it.remove();
            }
         }
         // This instance is built from the filtered list alone, so its projectName, basePath,
         // moduleName, frame and project stay null. That is why every writer takes its folder and
         // package as arguments instead of reading fields.
         CodeGenerator codeGenerator = new CodeGenerator(entityMeta);

         // Formats only the time of day, on a 24-hour clock, for the log lines. The date never
         // appears.
         SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss");

         /***************************** vo *********************************************/
         codeGenerator.writeHibernateMappings(basePath + "/src/" + moduleName.replace(".", "/") + "/vo", moduleName);
         // Each log update reads the pane's whole text and sets it back with one more line. The
         // writers catch their own IOExceptions, so this line is added even if some of their files
         // could not be written. Only exceptions that escape a writer, such as ClassCastException
         // or IndexOutOfBoundsException, reach the outer catch and stop the later steps.
         frame.logPane.setText(frame.logPane.getText() + lineSeparator() + formatter.format(new Date()) + " 实体映射文件生成完成！..");
         // writeEntity receives basePath and "module/vo" and turns the dots into slashes, so it
         // lands in the same folder as the mapping files above: module "com.shop" gives
         // basePath/src/com/shop/vo for both.
         codeGenerator.writeEntity(basePath, moduleName + "/vo");
         frame.logPane.setText(frame.logPane.getText() + lineSeparator() + formatter.format(new Date()) + " 实体文件生成完成！..");
         /*************************************** dao ***************************************************/
         codeGenerator.writeDao(basePath, moduleName + "/dao");
         // writeDao was passed "module/dao", so for module "com.shop" its classes go to
         // basePath/src/com/shop/dao with package com.shop.dao.
         frame.logPane.setText(frame.logPane.getText() + lineSeparator() + formatter.format(new Date()) + " Dao文件生成完成！..");
         /****************************** 基础公用dao* ***************************************************/
         String daoBasePackage = moduleName + "/dao/base";
         String sep = lineSeparator();
         FileWriter daoBaseWriter = null;
         StringBuffer daoBaseBuf = new StringBuffer();
         try
         {
            // Dots in the module become folders. For example, basePath "work.proj" with module
            // "com.shop" gives work.proj/src/com/shop/dao/base.
            File dir = new File(basePath + "/src/" + daoBasePackage.replace(".", "/"));
            // mkdirs runs whenever the path is not a regular file; on a folder that already exists
            // it just returns false. Its result is not checked, so a folder that cannot be created
            // shows up as the FileWriter's IOException on the next line.
            if (!dir.isFile())
            {
               dir.mkdirs();
            }
            // The file and class name must stay ToolesHibernateDaoSupport. Each DAO that writeDao
            // generates extends this class and imports its package, module + ".dao.base.*".
            daoBaseWriter = new FileWriter(dir + "/ToolesHibernateDaoSupport.java");
         }
         catch (IOException ioexp)
         {
            throw ioexp;
         }
         // Slashes become dots for the package line, so "com.shop/dao/base" gives
         // "com.shop.dao.base", which matches the folder the file is written into.
         daoBaseBuf.append("package " + daoBasePackage.replace("/", ".") + ";" + sep);
         daoBaseBuf.append("import org.springframework.orm.hibernate3.HibernateCallback;" + sep);
         daoBaseBuf.append("import org.springframework.orm.hibernate3.support.HibernateDaoSupport;" + sep);
         daoBaseBuf.append("import org.hibernate.Session;" + sep);
         daoBaseBuf.append("import org.hibernate.Query;" + sep);
         daoBaseBuf.append("import org.hibernate.HibernateException;" + sep);
         daoBaseBuf.append("import java.sql.SQLException;" + sep);
         daoBaseBuf.append("import java.util.List;" + sep + sep);
         daoBaseBuf.append("////Hibernate分页类" + sep);
         // The generated class adds three findByPage overloads to HibernateDaoSupport: HQL with no
         // parameter, with one parameter bound at position 0, and with an array bound at positions
         // 0, 1, 2 and so on. Each skips offset rows and returns at most pageSize rows, so offset
         // 20 and pageSize 10 give rows 21 to 30 of the result.
         daoBaseBuf.append("public class ToolesHibernateDaoSupport extends HibernateDaoSupport{" + sep);
         daoBaseBuf.append(" public List findByPage(final String hql,final int offset, final int pageSize) { " + sep);
         daoBaseBuf.append("  List list = getHibernateTemplate().executeFind(new HibernateCallback() {" + sep);
         daoBaseBuf.append("    public Object doInHibernate(Session session)throws HibernateException, SQLException {" + sep);
         daoBaseBuf.append("        return session.createQuery(hql).setFirstResult(offset).setMaxResults(pageSize).list();" + sep);
         daoBaseBuf.append("    }" + sep);
         daoBaseBuf.append(" });" + sep);
         daoBaseBuf.append(" return list;" + sep);
         daoBaseBuf.append(" }" + sep + sep);
         daoBaseBuf.append(" public List findByPage(final String hql , final Object value ,final int offset, final int pageSize){ " + sep);
         daoBaseBuf.append("  List list = getHibernateTemplate().executeFind(new HibernateCallback() {" + sep);
         daoBaseBuf.append("    public Object doInHibernate(Session session)throws HibernateException, SQLException {" + sep);
         daoBaseBuf.append("        return session.createQuery(hql).setParameter(0, value) .setFirstResult(offset).setMaxResults(pageSize).list();" + sep);
         daoBaseBuf.append("     }" + sep);
         daoBaseBuf.append(" });" + sep);
         daoBaseBuf.append(" return list;" + sep);
         daoBaseBuf.append(" }" + sep + sep);
         daoBaseBuf.append(" public List findByPage(final String hql, final Object[] values,final int offset, final int pageSize){ " + sep);
         daoBaseBuf.append("  List list = getHibernateTemplate().executeFind(new HibernateCallback() {" + sep);
         daoBaseBuf.append("    public Object doInHibernate(Session session)throws HibernateException, SQLException {" + sep);
         daoBaseBuf.append("     Query query = session.createQuery(hql);" + sep);
         // Parameters are bound by position in array order, so values[0] fills the first ? in the
         // HQL and values.length must equal the number of placeholders.
         daoBaseBuf.append("     for (int i = 0 ; i < values.length ; i++){" + sep);
         daoBaseBuf.append("         query.setParameter( i, values[i]);" + sep);
         daoBaseBuf.append("    \t}" + sep);
         daoBaseBuf.append("     List result = query.setFirstResult(offset).setMaxResults(pageSize).list();" + sep);
         daoBaseBuf.append("     return result;" + sep);
         daoBaseBuf.append("   }" + sep);
         daoBaseBuf.append(" });" + sep);
         daoBaseBuf.append(" return list;" + sep);
         daoBaseBuf.append(" }" + sep + sep);
         daoBaseBuf.append("}" + sep);
         try
         {
            // The whole class text goes out in one write call, followed by flush and close. Any
            // failure among them is rethrown to the outer catch, which logs it and skips every
            // later step.
            daoBaseWriter.write(daoBaseBuf.toString());
            daoBaseWriter.flush();
            daoBaseWriter.close();
         }
         catch (Exception exp)
         {
            throw exp;
         }
         // This line is reached only after the base class has been written and closed, because a
         // failure above leaves through the rethrow.
         frame.logPane.setText(frame.logPane.getText() + lineSeparator() + formatter.format(new Date()) + " DaoBase文件生成完成！..");
         /** ******************************** daoService* ***************************************************/
         codeGenerator.writeDaoService(basePath, moduleName);
         // writeDaoService, writeService and writeServiceImpl receive the bare module and append
         // their own sub-package (/dao/service, /service, /service/impl). writeEntity and writeDao
         // above were given theirs ready-made.
         frame.logPane.setText(frame.logPane.getText() + lineSeparator() + formatter.format(new Date()) + " DaoService文件生成完成！..");
         /** ****************************** service拟接口* ***************************************************/
         codeGenerator.writeService(basePath, moduleName);
         frame.logPane.setText(frame.logPane.getText() + lineSeparator() + formatter.format(new Date()) + " Service文件生成完成！..");
         /*** ****************************** serviceImpl实现类* ***************************************************/
         codeGenerator.writeServiceImpl(basePath, moduleName);
         frame.logPane.setText(frame.logPane.getText() + lineSeparator() + formatter.format(new Date()) + " ServiceImpl文件生成完成！..");
         /*** ****************************** *action* ***************************************************/
         codeGenerator.writeAction(basePath, moduleName);
         frame.logPane.setText(frame.logPane.getText() + lineSeparator() + formatter.format(new Date()) + " Action文件生成完成！..");
         /*** ****************************** struts配置 ***************************************************/
         codeGenerator.writeStrutsConfig(basePath);
         frame.logPane.setText(frame.logPane.getText() + lineSeparator() + formatter.format(new Date()) + " Struts配置文件生成完成！..");
         /*** ****************************** spring配置 ***************************************************/
         codeGenerator.writeSpringConfig(basePath, moduleName);
         // writeSpringConfig writes applicationContext.xml into basePath/WebRoot/WEB-INF, the file
         // that web.xml below names as contextConfigLocation.
         frame.logPane.setText(frame.logPane.getText() + lineSeparator() + formatter.format(new Date()) + " Spring文件生成完成！..");

         String msg;

         /*** ****************************** 生成jdbc.properties ***************************************************/
         DbConfig config = frame.getDbConnection();
         msg = "";
         String propSep = lineSeparator();
         FileWriter writer = null;
         try
         {
            // There is no mkdirs here. basePath/src already exists by now, because the writers
            // above create folders beneath it and writeStrutsConfig creates it directly. If it is
            // still missing, FileWriter throws and the outer catch logs the failure.
            File file = new File(basePath + "/src/jdbc.properties");
            writer = new FileWriter(file);
         }
         catch (Exception ioexception)
         {
            throw ioexception;
         }
         StringBuffer buf = new StringBuffer();
         // Every value is concatenated as it stands, so a null field in the DbConfig appears as
         // the text "null" in the file.
         buf.append("jdbc.driverClassName="
               + config.driverClassName() + propSep);
         buf.append("jdbc.url="
               + config.urlPrefix() + config.host() + ":" + config.port() + "/" + config.database() + propSep);
         buf.append("jdbc.username=" + config.username()
               + propSep);
         buf.append("jdbc.password=" + config.password() + propSep);
         // The applicationContext.xml written by writeSpringConfig reads cpool.maxPoolSize,
         // cpool.minPoolSize and cpool.maxIdleTime through ${...} placeholders. Lines that begin
         // with # are comments to java.util.Properties and are not loaded.
         buf.append("cpool.checkoutTimeout=5000" + propSep);
         buf.append("#cpool.minPoolSize=20" + propSep);
         buf.append("#cpool.maxPoolSize=50" + propSep);
         buf.append("cpool.minPoolSize=1" + propSep);
         buf.append("cpool.maxPoolSize=5" + propSep);
         buf.append("cpool.maxIdleTime=7200" + propSep);
         buf.append("cpool.maxIdleTimeExcessConnections=1800" + propSep);
         buf.append("#cpool.acquireIncrement=10" + propSep);
         buf.append("cpool.acquireIncrement=1" + propSep);

         try
         {
            writer.write(buf.toString());
            writer.flush();
            writer.close();
         }
         catch (IOException ioexp)
         {
            throw ioexp;
         }
         frame.logPane.setText(frame.logPane.getText() + lineSeparator() + formatter.format(new Date()) + " 数据库配置文件生成完成！..");


         //web.xml
         Document document = DocumentHelper.createDocument();
         // web-app and every element added under it are in the Java EE namespace.
         Element webApp = document.addElement("web-app", "http://java.sun.com/xml/ns/javaee");
         webApp.addNamespace("xsi", "http://www.w3.org/2001/XMLSchema-instance");
         webApp.addAttribute("xmlns", "http://java.sun.com/xml/ns/javaee");
         webApp.addAttribute("xmlns:xsi", "http://www.w3.org/2001/XMLSchema-instance");
         // xsi:schemaLocation is a whitespace-separated list of namespace and schema pairs, so the
         // line separator between the two URIs serves as the separator.
         webApp.addAttribute("xsi:schemaLocation", "http://java.sun.com/xml/ns/javaee" + lineSeparator() + "http://java.sun.com/xml/ns/javaee/web-app_2_5.xsd");
         webApp.addAttribute("version", "2.5");
         
         // The context-param holds only the Spring file's name. The listener, the filters, the
         // encoding filter and the welcome list follow it as children of web-app.
         Element contextParamElement = webApp.addElement("context-param");

         // element is reused as a cursor: it points at whichever element is being filled, so each
         // reassignment decides where the next addElement or addText lands.
         Element element = contextParamElement.addElement("param-name");
         element.addText("contextConfigLocation");
         element = contextParamElement.addElement("param-value");
         // Seen from the web root, this path is the same file writeSpringConfig writes to
         // basePath/WebRoot/WEB-INF.
         element.addText("/WEB-INF/applicationContext.xml");
         element = webApp.addElement("listener");
         // Reassigning element to the new child puts the listener-class text inside listener, not
         // on listener itself.
         element = element.addElement("listener-class");
         element.addText("org.springframework.web.context.ContextLoaderListener");
         // One struts2 filter is declared and then mapped twice. The filter-name text in each
         // mapping must equal the declared name "struts2".
         Element struts2FilterElement = webApp.addElement("filter");
         Element struts2FName = struts2FilterElement.addElement("filter-name");
         Element struts2FClass = struts2FilterElement.addElement("filter-class");
         struts2FName.addText("struts2");
         struts2FClass.addText("org.apache.struts2.dispatcher.FilterDispatcher");
         struts2FilterElement = webApp.addElement("filter-mapping");
         struts2FName = struts2FilterElement.addElement("filter-name");
         Element struts2FUrl = struts2FilterElement.addElement("url-pattern");
         struts2FName.addText("struts2");
         struts2FUrl.addText("/struts/*");
         struts2FilterElement = webApp.addElement("filter-mapping");
         struts2FName = struts2FilterElement.addElement("filter-name");
         struts2FUrl = struts2FilterElement.addElement("url-pattern");
         struts2FName.addText("struts2");
         // The second mapping sends *.jsp requests through the same filter.
         struts2FUrl.addText("*.jsp");

         webApp.addComment("Encoding Utf-8");

         // The init-param named encoding carries the charset. The filter-name, also "encoding", is
         // only the filter's label.
         Element storeFilterElement = webApp.addElement("filter");
         Element storeEncodingName = storeFilterElement.addElement("filter-name");
         storeEncodingName.addText("encoding");
         Element storeEncodingClass = storeFilterElement.addElement("filter-class");
         storeEncodingClass.addText("org.springframework.web.filter.CharacterEncodingFilter");
         Element storeInitParam = storeFilterElement.addElement("init-param");
         Element storeFilterName = storeInitParam.addElement("param-name");
         storeFilterName.addText("encoding");
         Element storeFilterValue = storeInitParam.addElement("param-value");
         storeFilterValue.addText("UTF-8");

         webApp.addComment("wellcom file");

         Element storeWelcomElement = webApp.addElement("welcome-file-list");
         Element storeWelcomeName = storeWelcomElement.addElement("welcome-file");
         storeWelcomeName.addText("index.jsp");
         try
         {
            File f = null;

            // msg is reused to hold the folder path. WebRoot/WEB-INF is created here if
            // writeSpringConfig has not already done so.
            msg = basePath + "/WebRoot/WEB-INF";

            File dir = new File(msg);
            if (!dir.isDirectory())
            {
               dir.mkdirs();

            }
            f = new File(msg + "/web.xml");
            OutputFormat format = OutputFormat.createPrettyPrint();
            // close() ends the write. Without it the text may stay buffered and the file may be
            // left empty or cut short. A failure goes to the outer catch.
            XMLWriter xmlWriter = new XMLWriter(new FileWriter(f), format);
            xmlWriter.write(document);
            xmlWriter.close();
         }
         catch (IOException ioexp){ throw ioexp; }
         
         /*** 生成.classpath* ***************************************************/
         Document rootDocument = DocumentHelper.createDocument();
         Element rootElement = rootDocument.addElement("classpath");
         // There are four entries, in this order: the src source folder, the JRE container, a Java
         // EE library container, and the output folder.
         Element srcEl = rootElement.addElement("classpathentry");
         srcEl.addAttribute("kind", "src");
         srcEl.addAttribute("path", "src");
         Element libEl = rootElement.addElement("classpathentry");
         libEl.addAttribute("kind", "con");
         libEl.addAttribute("path", "org.eclipse.jdt.launching.JRE_CONTAINER");

         Element jdklibEl = rootElement.addElement("classpathentry");
         jdklibEl.addAttribute("kind", "con");
         jdklibEl.addAttribute("path", "melibrary.com.genuitec.eclipse.j2eedt.core.MYECLIPSE_JAVAEE_5_CONTAINER");

         // Compiled classes go to WebRoot/WEB-INF/classes, inside the same web root that holds
         // web.xml and applicationContext.xml.
         Element targetEl = rootElement.addElement("classpathentry");
         targetEl.addAttribute("kind", "output");
         targetEl.addAttribute("path", "WebRoot/WEB-INF/classes");



         //.classpath
         try
         {
            // Written at the project root with no mkdirs. basePath exists by now because earlier
            // steps created folders under it.
            File classFile = new File(basePath + "/.classpath");
            OutputFormat prettyFormat = OutputFormat.createPrettyPrint();
            XMLWriter xmlLibWriter = new XMLWriter(new FileWriter(classFile), prettyFormat);
            xmlLibWriter.write(rootDocument);
            xmlLibWriter.close();
         }
         catch (IOException ioexp){ throw ioexp; }
        
         // .mymetadata
         Document metadata = DocumentHelper.createDocument();
         // The attributes derive from projectName: "shop" gives name shop, context-root /shop and
         // archive shop.war. The id is a fixed string.
         Element projectModule = metadata.addElement("project-module");
         projectModule.addAttribute("type", "WEB");
         projectModule.addAttribute("name", projectName);
         projectModule.addAttribute("id", "myeclipse.1289291313187");
         projectModule.addAttribute("context-root", "/" + projectName);
         projectModule.addAttribute("j2ee-spec", "5.0");
         projectModule.addAttribute("archive", projectName + ".war");

         Element attrib = projectModule.addElement("attributes");
         Element webEl = attrib.addElement("attribute");
         webEl.addAttribute("name", "webrootdir");
         // webrootdir names the same WebRoot folder that web.xml and applicationContext.xml were
         // written into.
         webEl.addAttribute("value", "WebRoot");

         //.mymetadata
         try
         {
            File classFile = new File(basePath + "/.mymetadata");
            OutputFormat prettyFormat = OutputFormat.createPrettyPrint();
            XMLWriter xmlLibWriter = new XMLWriter(new FileWriter(classFile), prettyFormat);
            xmlLibWriter.write(metadata);
            xmlLibWriter.close();
         }
         catch (IOException ioexp){ throw ioexp; }

         
         
         // writeEclipseProject drops its own IOException, so the completion line below is logged
         // even when .project could not be written.
         writeEclipseProject(basePath, projectName);

         frame.logPane.setText(frame.logPane.getText() + lineSeparator() + formatter.format(new Date()) + " 项目基础文件生成完成！..");
      }
      catch (Exception localException1)
      {
         // A failure line carries the exception's toString, its class name and message, and no
         // timestamp. Files written by earlier steps stay on disk.
         frame.logPane.setText(frame.logPane.getText() + lineSeparator() + " 项目生成失败：" + localException1);
      }
   }

	/**
	 * Every writer casts each element to EntityInfo, so any other element type throws ClassCastException
	 * partway through generation.
	 */
	private List entities;

	/**
	 * The list is kept as given, not copied. Each writer reads it by index, so its order is the
	 * order of the generated files, bean definitions and mapping entries.
	 */
	public CodeGenerator(final List entities) {
		this.entities = entities;
	}

	// 生成 hibernate 映射文件
	public final void writeHibernateMappings(final String basePackage,final String appName) {
		final String r = CodeGenerator.lineSeparator();
		Document document = null;
		OutputFormat format = null;
		// 用来输出文件的流对象
		FileWriter file = null;
		XMLWriter xmlWriter = null;
		EntityInfo entity = null;
		// id is shared across entities, but it is reassigned at j == 0 of each entity before any
		// use.
		Element id = null;
		// Each entity gets a fresh Document, so nothing carries over from the previous table's
		// mapping.
		for (int i = 0; i < this.entities.size(); ++i) {

			entity = (EntityInfo) this.entities.get(i);
			document = DocumentHelper.createDocument();

			// This declares utf-8 in the XML header; the bytes themselves are produced by the
			// FileWriter used below.
			document.setXMLEncoding("utf-8");
			// The public and system identifiers of the Hibernate 3.0 mapping DTD, written out as
			// the DOCTYPE.
			document.addDocType("hibernate-mapping", "-//Hibernate/Hibernate Mapping DTD 3.0//EN", "http://hibernate.sourceforge.net/hibernate-mapping-3.0.dtd");
			document.addComment("Mapping file autogenerated by AutoJavaCode Persistence Tools");

			// 创建根节点对象
			Element root = document.addElement("hibernate-mapping");
			Element classElement = null;
			// entityName names the output file, while the class element below takes its name and
			// table from the first column's tableName(). The two can therefore differ if
			// EntityInfo and ColumnInfo disagree.
			final String entityName = entity.tableName;
			for (int j = 0; j < entity.columns.size(); ++j) {
				final ColumnInfo columnInfo = (ColumnInfo) entity.columns.get(j);

				// The class element and its id are built only while handling the first element of
				// entity.columns. Later elements add children to classElement. If entity.columns is empty, no file is
				// written for that entity.
				if (j == 0) {
					classElement = root.addElement("class");
					// 向class中添加元素
					classElement.addAttribute("name", String.valueOf(columnInfo
							.packageName()) + "." + columnInfo.tableName().trim());
					// table keeps tableName() exactly as returned, while the class name above is
					// trimmed.
					classElement.addAttribute("table", columnInfo.tableName());
					// catalog is the database the first column reports, so the mapping names that
					// database explicitly.
					classElement.addAttribute("catalog", columnInfo.database());
					classElement.addAttribute("dynamic-insert", "true");
					// More than one entry in entity.entries() selects a composite-id. This branch
					// also writes the matching <dist>Id.java through writeCompositeId.
					if (entity.entries().size() > 1) {
						id = classElement.addElement("composite-id");
						id.addAttribute("name", "id");
						// appName "com.shop" and table "Order" give class com.shop.vo.OrderId.
						// That is the package and class name writeCompositeId writes: appName with
						// dots plus ".vo", and className plus "Id".
						id.addAttribute("class", String.valueOf(appName) + ".vo." + columnInfo.tableName() + "Id");
						// Each entry becomes a key-property, in list order, and that order is also
						// the field and constructor-parameter order of the Id class. For example,
						// varchar(32) gives type java.lang.String and length 32, while int gives
						// an empty length.
						for (int k = 0; k < entity.entries().size(); ++k) {
							final KeyColumn keyColumn = (KeyColumn) entity.entries().get(k);
							System.out.println("u=" + k + " fide=" + keyColumn.columnName()
									+ " type=" + keyColumn.type());

							final Element property = id
									.addElement("key-property");
							property.addAttribute("name", keyColumn.columnName());
							property.addAttribute("type",
									mapColumnType(keyColumn.type())[0]);
							final Element column = property.addElement("column");
							column.addAttribute("name", keyColumn.columnName());
							column.addAttribute("length",
									mapColumnType(keyColumn.type())[2]);
						}
						// Called once per entity, inside j == 0, with the same basePackage folder
						// the .hbm.xml goes to, so the Id class sits beside the mapping and the
						// entity.
						writeCompositeId(entity.entries(), basePackage, appName,
								columnInfo.tableName());
					} else {
						// entity.entries() must hold at least one entry, or get(0) throws.
						final KeyColumn keyColumn = (KeyColumn) entity.entries()
								.get(0);
						id = classElement.addElement("id");
						id.addAttribute("name", keyColumn.columnName());
						System.out.println("列类型======================"
								+ keyColumn.type());
						// The key type comes from mapColumnType's first slot, the full class name:
						// int(11) gives java.lang.Integer.
						id.addAttribute("type",
								mapColumnType(keyColumn.type())[0]);
						final Element column = id.addElement("column");
						// The id property name comes from keyColumn.columnName(), but its column name
						// comes from columnInfo.columnName().
						column.addAttribute("name", columnInfo.columnName());
						final Element generator = id.addElement("generator");
						// Only an extra() of exactly "auto_increment" selects identity. Any other
						// value, an empty string included, maps the key as assigned.
						if (columnInfo.extra().equals("auto_increment")) {
							generator.addAttribute("class", "identity");
						} else {
							generator.addAttribute("class", "assigned");
						}
					}
				}

				// Elements whose key() is "PRI" get nothing more here, because the key was
				// already mapped at j == 0. The equals check is the one that decides; the == check
				// only short-cuts identical references.
				if (columnInfo.key() != "PRI"
						&& !"PRI".equals(columnInfo.key())) {
					// For example, tableName() "Order", packageName() "com.shop.vo",
					// referencedTable() "Customer" and columnName() "customer_id" give many-to-one
					// name="Order" class="com.shop.vo.Customer" with column customer_id.
					if (columnInfo.key() == "MUL"
							|| "MUL".equals(columnInfo.key())) {
						final Element manytoone = classElement
								.addElement("many-to-one");
						manytoone.addAttribute("name", columnInfo.tableName());
						// Unlike the one-to-many class further down, this class name has no ".vo."
						// between packageName() and the table.
						manytoone.addAttribute("class", String.valueOf(columnInfo.packageName()) + "." + columnInfo.referencedTable());
						manytoone.addAttribute("fetch", "select");
						manytoone.addAttribute("lazy", "false");
						final Element column = manytoone.addElement("column");
						column.addAttribute("name", columnInfo.columnName());
						// The column is marked not-null only when nullable() is exactly
						// "NO".
						column.addAttribute("not-null",
								"NO".equals(columnInfo.nullable()) ? "true"
										: "false");
					} else if (columnInfo.key() != null
							&& !"".equals(columnInfo.key())) {
						if (columnInfo.referencedTable() != null && !"".equals(columnInfo.referencedTable())) {
							final Element set = classElement.addElement("set");
							// The set name is referencedTable() plus "s", so "Item" gives "Items".
							// Its key column is foreignKeyColumn() and is always marked not-null.
							set.addAttribute("name", String.valueOf(columnInfo.referencedTable()) + "s");
							final Element key = set.addElement("key");
							final Element column2 = key.addElement("column");
							column2.addAttribute("name", columnInfo.foreignKeyColumn());
							column2.addAttribute("not-null", "true");
							final Element oneToMany = set
									.addElement("one-to-many");
							oneToMany
									.addAttribute(
											"class",
											String.valueOf(
													columnInfo.packageName()) + ".vo." + columnInfo.foreignKeyTable());
						}
					} else {
						final Element property = classElement.addElement("property");
						property.addAttribute("name", columnInfo.columnName());
						property.addAttribute("type",
								mapColumnType(columnInfo.type())[0]);
						final Element column = property.addElement("column");
						column.addAttribute("name", columnInfo.columnName());
						// Long columns take precision and scale from the declared size:
						// decimal(10,2) gives precision 10 and scale 2.
						if (mapColumnType(columnInfo.type())[0].equals("java.lang.Long")) {
							column.addAttribute("precision",
									mapColumnType(columnInfo.type())[2]);
							column.addAttribute("scale",
									mapColumnType(columnInfo.type())[3]);
						} else if (mapColumnType(columnInfo.type())[0]
								.equals("java.lang.Float")) {
							// Float and Double columns get fixed precision and scale, whatever
							// size the column declares.
							column.addAttribute("precision", "22");
							column.addAttribute("scale", "0");
						} else if (mapColumnType(columnInfo.type())[0]
								.equals("java.lang.Double")) {
							column.addAttribute("precision", "12");
							column.addAttribute("scale", "0");
						} else if (mapColumnType(columnInfo.type())[0]
								.equals("java.lang.Integer")) {
							// Because "".equals(null) is false, the default attribute is added
							// exactly when columnInfo.defaultValue() is non-null.
							if (columnInfo.defaultValue() != null
									|| "".equals(columnInfo.defaultValue())) {
								column.addAttribute("default", columnInfo.defaultValue());
							}
						} else if ((mapColumnType(columnInfo.type())[1] != null)
								|| "".equals(mapColumnType(columnInfo.type())[1])) {
							column.addAttribute("length",
									mapColumnType(columnInfo.type())[2]);
						}
					}
				}
				// This runs once per element of entity.columns, so the same .hbm.xml file is rewritten
				// each time. Each write holds everything added so far, and the last write holds
				// the complete mapping.
				try {
					// basePackage is already a folder path here, so dots in it are kept. generate
					// passes basePath/src/<module folders>/vo.
					final File folder = new File(String.valueOf(basePackage));
					if (!folder.isDirectory()) {
						folder.mkdirs();
					}
					// The target is basePackage as given plus "/<name>.hbm.xml". For example,
					// basePackage "out/src/com/demo/vo" and entity.tableName "User" give
					// "out/src/com/demo/vo/User.hbm.xml".
					file = new FileWriter(basePackage + "/" + entityName.trim() + ".hbm.xml");
					format = OutputFormat.createPrettyPrint();
					xmlWriter = new XMLWriter(file, format);
					xmlWriter.write(document);
					xmlWriter.close();
				} catch (IOException ex) {
				}
			}

		}
	}

	// 生成vo实体类
	public final void writeEntity(final String basePackage, final String appName) {
		String r = CodeGenerator.lineSeparator();
		EntityInfo entity = null;

		StringBuffer buf = null;

		FileWriter file = null;
		for (int i = 0; i < this.entities.size(); ++i) {
			// A new buffer is made per entity, so each .java file holds exactly one class.
			buf = new StringBuffer();
			entity = (EntityInfo) this.entities.get(i);
			try {
				// The output directory is basePackage as given + "/src/" + appName (dots to
				// slashes). For example, "my.out" and "com.demo.vo" give "my.out/src/com/demo/vo".
				// The package line uses appName with slashes turned into dots.
				final File folder = new File(String.valueOf(basePackage)
						+ "/src/" + appName.replace(".", "/"));
				if (!folder.isFile()) {
					folder.mkdirs();
				}
				// If opening fails, file keeps its previous value. The write at the end then fails
				// on null, or on the writer the previous entity closed, and that exception is
				// dropped too, so no class is written for this entity.
				file = new FileWriter("" + folder + "/" + entity.tableName + ".java");

			} catch (IOException ex) {
			}

			// appName "com.shop/vo" gives the package line "package com.shop.vo;".
			buf.append("package " + appName.replace("/", ".") + ";" + r + r);

			buf.append(" // Entity " + entity.tableName + r);
			// The class name is tableName exactly as returned. It must match the names the
			// mapping, DAO and service files use for the same table.
			buf.append("public class " + entity.tableName
					+ " implements java.io.Serializable {" + r);

			// The no-argument constructor is written explicitly and is the only constructor the
			// class gets.
			buf.append(" public " + entity.tableName + " (){}" + r + r);
			if (entity.entries().size() > 1) {
				buf.append(" private  " + entity.tableName + "Id  id;" + r);
			}
			int index = 0;
			// With a composite key the PRI columns are left out, because they live in the Id
			// class. With a single key every column, the key included, becomes a field.
			while (index < entity.columns.size()) {
				ColumnInfo columnInfo = (ColumnInfo) entity.columns.get(index);

				if (entity.entries().size() > 1) {

					if (columnInfo.key() != "PRI"
							&& !"PRI".equals(columnInfo.key())) {
						buf.append(" private  "
								+ mapColumnType(columnInfo.type())[1] + " "
								+ columnInfo.columnName() + ";"
								+ r);
					}
				} else {

					// The field type is mapColumnType's slot 1, the simple class name: varchar(20)
					// gives String and bigint(20) gives Long.
					buf.append(" private  " + mapColumnType(columnInfo.type())[1]
							+ " " + columnInfo.columnName() + ";" + r);

				}
				++index;
			}

			index = 0;
			// Accessor names are get or set plus the column name unchanged, so a decimal column
			// named price yields getprice() and setprice(Long price).
			while (index < entity.columns.size()) {

				ColumnInfo columnInfo = (ColumnInfo) entity.columns.get(index);

				if (entity.entries().size() > 1) {

					if (columnInfo.key() != "PRI"
							&& !"PRI".equals(columnInfo.key())) {
						buf.append(" public " + mapColumnType(columnInfo.type())[1]
								+ " get" + columnInfo.columnName() + "(){"
								+ r);
						buf.append("     return this." + columnInfo.columnName()
								+ ";" + r);
						buf.append(" }" + r);
						buf.append(" public void set"
								+ columnInfo.columnName() + "("
								+ mapColumnType(columnInfo.type())[1] + " "
								+ columnInfo.columnName() + "){" + r);
						buf.append("     this." + columnInfo.columnName() + " = "
								+ columnInfo.columnName()
								+ ";" + r);
						buf.append(" }" + r);
					}

				} else {

					buf.append(" public " + mapColumnType(columnInfo.type())[1]
							+ " get" + columnInfo.columnName() + "(){" + r);
					buf.append("     return this." + columnInfo.columnName()
							+ ";" + r);
					buf.append(" }" + r);
					buf.append(" public void set" + columnInfo.columnName()
							+ "(" + mapColumnType(columnInfo.type())[1] + " "
							+ columnInfo.columnName() + "){"
							+ r);
					buf.append("     this." + columnInfo.columnName() + " = "
							+ columnInfo.columnName()
							+ ";" + r);
					buf.append(" }" + r);

				}
				++index;
			}

			// For table Order this adds getId() and setOrderId(OrderId id), both working on the id
			// field.
			if (entity.entries().size() > 1) {
				buf.append(" public  " + entity.tableName
						+ "Id getId(){" + r);
				buf.append("     return this.id;" + r);
				buf.append(" }" + r);
				buf.append(" public void set" + entity.tableName + "Id("
						+ entity.tableName + "Id id){" + r);
				buf.append("     this.id = id;" + r);
				buf.append(" }" + r);
			}

			buf.append("}" + r);

			try {

				// Any exception from the write, flush or close is dropped, and the loop moves on
				// to the next entity.
				file.write(buf.toString());
				file.flush();
				file.close();

			} catch (Exception ec) {
			}
		}
	}

	// 生成dao实现类
	public final void writeDao(final String basePackage, final String appName) {
		String r = CodeGenerator.lineSeparator();
		FileWriter file = null;
		EntityInfo entity = null;
		StringBuffer buf = null;
		for (int i = 0; i < this.entities.size(); ++i) {
			buf = new StringBuffer();
			entity = (EntityInfo) this.entities.get(i);
			try {
				// appName arrives as "module/dao", so "com.shop/dao" becomes the folder
				// basePath/src/com/shop/dao.
				final File folder = new File(String.valueOf(basePackage)
						+ "/src/" + appName.replace(".", "/"));
				if (!folder.isFile()) {
					folder.mkdirs();
				}
				file = new FileWriter("" + folder + "/" + entity.tableName + "DAO.java");
			} catch (IOException ex) {
			}

			buf.append("package ").append(appName.replace("/", ".")).append(
					";").append(r);
			// For "com.shop/dao" this imports com.shop.dao.base.*, the package where generate
			// writes ToolesHibernateDaoSupport.
			buf.append("import " + appName.replace("/", ".") + ".base.*;" + r);

			buf.append("import java.util.List;").append(r);
			buf.append("import java.util.Set;").append(r);
			buf.append("import org.hibernate.LockMode;").append(r);
			buf.append("import org.hibernate.criterion.DetachedCriteria;").append(r);
			buf.append("import org.hibernate.criterion.Restrictions;").append(r);
			// This imports com.shop.dao.service.<Table>DaoService, the package and interface that
			// writeDaoService produces for module com.shop.
			buf.append("import ").append(appName.replace("/", ".")).append(
					".service.").append(entity.tableName).append("DaoService;")
					.append(r);
			String src = appName.replace("/", ".");
			// appName must contain "." or "/", or lastIndexOf returns -1 and substring throws. For
			// example, "com/demo/dao" gives src "com.demo.dao" and parentPackage "com.demo", so the
			// import is "com.demo.vo.*".
			String parentPackage = src.substring(0, src.lastIndexOf("."));

			buf.append("import " + parentPackage + ".vo.*;" + r + r);
			// The DAO extends the generated ToolesHibernateDaoSupport, which gives it
			// getHibernateTemplate() and the findByPage helpers. It implements the DaoService
			// interface, whose method list writeDaoService writes to match.
			buf.append("public class " + entity.tableName + "DAO" + " extends "
					+ "ToolesHibernateDaoSupport implements " + entity.tableName
					+ "DaoService" + "{" + r);
			if (entity.entries().size() <= 1) {
				String keyType = "";
				int p = 0;
				while (p < entity.columns.size()) {

					ColumnInfo columnInfo = (ColumnInfo) entity.columns.get(p);
					if (columnInfo.key() == "PRI"
							|| "PRI".equals(columnInfo.key())) {
						// Each PRI column found overwrites keyType, so the last one wins. If there
						// is none, keyType stays empty and the signature is written as get( id).
						keyType = mapColumnType(columnInfo.type())[0];
					}
					++p;
				}
				buf.append(" public " + entity.tableName + " get(" + keyType + " id){"
						+ r);

				// HibernateTemplate.get returns Object, hence the cast to the entity class in the
				// generated line.
				buf.append("     return (" + entity.tableName
						+ ")getHibernateTemplate().get("
						+ entity.tableName + ".class , id);" + r);
				buf.append(" }" + r);
			} else {
				buf.append(" public " + entity.tableName + " get(" + entity.tableName
						+ "Id id){" + r);
				buf.append("     return (" + entity.tableName
						+ ")getHibernateTemplate().get("
						+ entity.tableName + ".class , id);" + r);
				buf.append(" }" + r);

			}

			// The generated save casts the identifier returned by HibernateTemplate.save to
			// Integer.
			buf.append(" public Integer save(" + entity.tableName
					+ " transientInstance){" + r);
			buf.append(
					"     return (Integer)getHibernateTemplate().save(transientInstance);")
					.append(r);
			buf.append(" }" + r);

			buf.append(" public void delete(" + entity.tableName
					+ " transientInstance){" + r);
			buf.append(
					"     getHibernateTemplate().delete(transientInstance);")
					.append(r);
			buf.append(" }" + r);

			// Two delete overloads are generated, one taking the instance and one taking the key.
			// The key form loads the row with get and deletes what it returns.
			if (entity.entries().size() > 1) {
				buf.append(" public void delete(" + entity.tableName + "Id id){"
						+ r);
				buf.append("      getHibernateTemplate().delete(get( id));")
						.append(r);
				buf.append(" }" + r);
			} else {
				String pk = "";
				int p = 0;
				while (p < entity.columns.size()) {

					ColumnInfo columnInfo = (ColumnInfo) entity.columns.get(p);
					if (columnInfo.key() == "PRI"
							|| "PRI".equals(columnInfo.key())) {
						pk = mapColumnType(columnInfo.type())[0];
					}
					++p;
				}
				buf.append(" public void delete(" + pk + " id){" + r);
				buf.append("    getHibernateTemplate().delete(get( id));")
						.append(r);
				buf.append(" }" + r);
			}

			// mage is the generated method that calls merge. The same name is declared in the
			// DaoService and Service interfaces, called by ServiceImpl and the action, and used as
			// a Struts method name.
			buf.append(" public " + entity.tableName + " mage(" + entity.tableName
					+ " transientInstance){" + r);
			buf.append(
					"     return (" + entity.tableName
							+ ") getHibernateTemplate().merge(transientInstance);")
					.append(r);
			buf.append(" }" + r);

			buf.append(" public void update(" + entity.tableName
					+ " transientInstance){" + r);
			buf.append(
					"     getHibernateTemplate().update(transientInstance);")
					.append(r);
			buf.append(" }" + r);

			buf.append(" public List findByExample(" + entity.tableName
					+ " instance) {" + r);
			buf.append(
					"     return  getHibernateTemplate().findByExample(instance);")
					.append(r);
			buf.append(" }" + r);

			// findByProperty builds a DetachedCriteria for the entity class with one equality
			// restriction, propertyName = value.
			buf.append(" public List findByProperty(String propertyName, Object value) {"
					+ r);
			buf.append("     DetachedCriteria criteria = DetachedCriteria.forClass("
					+ entity.tableName + ".class);").append(r);
			buf.append(
					"     criteria.add(Restrictions.eq(propertyName, value));")
					.append(r);
			buf.append(
					"     return getHibernateTemplate().findByCriteria(criteria);")
					.append(r);
			buf.append(" }" + r);
			buf.append(" public List findAll() {" + r);
			// The HQL is "from " plus the class name, with its quotes escaped in the generated
			// source, so table Order gives find("from Order").
			buf.append(
					"     return getHibernateTemplate().find(\"from " + entity.tableName
							+ "\"" + ");").append(r);
			buf.append(" }" + r);
			// The closing brace has no line separator after it, unlike every other line of the
			// class.
			buf.append("}");
			try {

				file.write(buf.toString());
				file.flush();
				file.close();

			} catch (Exception ex) {
			}
		}
	}

	// 生成dao接口类
	public final void writeDaoService(String basePackage, final String appName) {
		// For appName "com.shop" the package is com.shop.dao.service and the folder is
		// basePath/src/com/shop/dao/service. writeDao and writeServiceImpl both import from this
		// package.
		final String daoservice = appName + "/dao/service";
		String r = CodeGenerator.lineSeparator();
		FileWriter file = null;
		EntityInfo entity = null;
		StringBuffer buf = null;
		for (int i = 0; i < this.entities.size(); ++i) {
			buf = new StringBuffer();
			entity = (EntityInfo) this.entities.get(i);
			try {
				final File folder = new File(String.valueOf(basePackage
						+ "/src/" + daoservice.replace(".", "/")));
				if (!folder.isFile()) {
					folder.mkdirs();
				}
				file = new FileWriter(String.valueOf(folder) + "/" + entity.tableName
						+ "DaoService.java");
			} catch (IOException ex) {
			}

			buf.append("package " + daoservice.replace("/", ".") + ";" + r);
			buf.append("import java.util.List;" + r);
			// The vo import uses the bare module, for example com.shop.vo.*, the package
			// writeEntity wrote.
			buf.append("import " + appName.replace("/", ".") + ".vo.*;" + r
					+ r);
			buf.append(" // DaoService " + entity.tableName + r);
			buf.append(" public interface " + entity.tableName + "DaoService {"
					+ r);
			// The get signature follows the same rule as the DAO: the <Table>Id type for a
			// composite key, otherwise the full class name of the last PRI column.
			if (entity.entries().size() > 1) {
				buf.append("     public " + entity.tableName + " get(" + entity.tableName
						+ "Id id);" + r);
			} else {
				String keyType = "";
				int p = 0;
				while (p < entity.columns.size()) {

					ColumnInfo columnInfo = (ColumnInfo) entity.columns.get(p);
					if (columnInfo.key() == "PRI"
							|| "PRI".equals(columnInfo.key())) {
						keyType = mapColumnType(columnInfo.type())[0];
					}
					++p;
				}
				buf.append("     public " + entity.tableName + " get(" + keyType
						+ " id);" + r);

			}
			// The declared methods mirror the public methods writeDao emits, so the <Table>DAO
			// that implements this interface matches it member for member.
			buf.append("     public abstract Integer save(" + entity.tableName
					+ " transientInstance);" + r);

			buf
					.append("     public abstract void delete(" + entity.tableName
							+ " persistentInstance);" + r);

			if (entity.entries().size() > 1) {
				buf.append("     public abstract void delete(" + entity.tableName
						+ "Id id);" + r);
			} else {
				String keyType = "";
				int p = 0;
				while (p < entity.columns.size()) {

					ColumnInfo columnInfo = (ColumnInfo) entity.columns.get(p);
					if (columnInfo.key() == "PRI"
							|| "PRI".equals(columnInfo.key())) {
						keyType = mapColumnType(columnInfo.type())[0];
					}
					++p;
				}
				buf
						.append("     public  abstract void delete("
								+ keyType + " id);" + r);
			}
			buf.append("     public abstract " + entity.tableName + " mage("
					+ entity.tableName + " detachedInstance);" + r);

			buf.append("     public abstract void update(" + entity.tableName
					+ " detachedInstance);" + r);

			buf.append("     public abstract List findByExample("
					+ entity.tableName + " instance);" + r);

			buf
					.append("     public abstract List findByProperty(String propertyName, Object value);"
							+ r);

			buf
					.append("     public abstract List findAll();"
							+ r);

			buf.append(" }");
			try {
				file.write(buf.toString());
				file.flush();
				file.close();
			} catch (Exception ex) {
			}
		}
	}

	// 生成service接口
	public final void writeService(String basePackage, final String appName) {
		// For module com.shop the package is com.shop.service. writeServiceImpl implements
		// <Table>Service from here, and writeAction uses it as the type of its service field.
		final String servicePackage = appName + "/service";
		String r = CodeGenerator.lineSeparator();
		FileWriter file = null;
		EntityInfo entity = null;
		StringBuffer buf = null;
		for (int i = 0; i < this.entities.size(); ++i) {
			buf = new StringBuffer();
			entity = (EntityInfo) this.entities.get(i);
			try {
				final File folder = new File(String.valueOf(basePackage
						+ "/src/" + servicePackage.replace(".", "/")));
				if (!folder.isFile()) {
					folder.mkdirs();
				}
				file = new FileWriter(String.valueOf(folder) + "/" + entity.tableName
						+ "Service.java");
			} catch (IOException ex) {
			}

			buf.append("package " + servicePackage.replace("/", ".") + ";" + r);
			buf.append("import java.util.List;" + r);
			buf.append("import " + appName.replace("/", ".") + ".vo.*;" + r
					+ r);
			buf.append(" // Service " + entity.tableName + r);
			buf.append(" public interface " + entity.tableName + "Service {" + r);
			if (entity.entries().size() > 1) {
				buf.append("     public " + entity.tableName + " get(" + entity.tableName
						+ "Id id);" + r);
			} else {
				String keyType = "";
				int p = 0;
				while (p < entity.columns.size()) {

					ColumnInfo columnInfo = (ColumnInfo) entity.columns.get(p);
					if (columnInfo.key() == "PRI"
							|| "PRI".equals(columnInfo.key())) {
						keyType = mapColumnType(columnInfo.type())[0];
					}
					++p;
				}
				buf.append("     public " + entity.tableName + " get(" + keyType
						+ " id);" + r);

			}
			// save returns Integer, the same type as the DaoService method that ServiceImpl
			// delegates to.
			buf.append("     public Integer save(" + entity.tableName
					+ " tempInstance);" + r);

			if (entity.entries().size() > 1) {

				buf.append("     public void delete(" + entity.tableName + "Id id);"
						+ r);
			} else {
				String keyType = "";
				int p = 0;
				while (p < entity.columns.size()) {

					ColumnInfo columnInfo = (ColumnInfo) entity.columns.get(p);
					if (columnInfo.key() == "PRI"
							|| "PRI".equals(columnInfo.key())) {
						keyType = mapColumnType(columnInfo.type())[0];
					}
					++p;
				}
				buf.append("     public void delete(" + keyType + " id);"
						+ r);
			}
			buf.append("     public " + entity.tableName + " mage(" + entity.tableName
					+ " tempInstance);" + r);

			buf.append("     public void update(" + entity.tableName
					+ " tempInstance);" + r);

			// The three finders return List<Table> here, while the DaoService versions return a
			// raw List.
			buf.append("     public List<" + entity.tableName + "> findByExample("
					+ entity.tableName + " instance);" + r);

			buf
					.append("     public List<" + entity.tableName
							+ "> findByProperty(String propertyName, Object value);"
							+ r);

			buf
					.append("     public List<" + entity.tableName + "> findAll();"
							+ r);

			buf.append(" }");
			try {
				file.write(buf.toString());
				file.flush();
				file.close();
			} catch (Exception ex) {
			}
		}
	}

	// 生成ServiceImpl实现类
	public final void writeServiceImpl(String basePackage, final String appName) {
		// For module com.shop the package is com.shop.service.impl. The transaction pointcut in
		// writeSpringConfig selects classes in this package whose names end in Impl.
		final String serviceImplPackage = appName + "/service/impl";
		String r = CodeGenerator.lineSeparator();
		FileWriter file = null;
		EntityInfo entity = null;
		StringBuffer buf = null;
		for (int i = 0; i < this.entities.size(); ++i) {
			buf = new StringBuffer();
			entity = (EntityInfo) this.entities.get(i);
			try {
				final File folder = new File(String.valueOf(basePackage
						+ "/src/" + serviceImplPackage.replace(".", "/")));
				if (!folder.isFile()) {
					folder.mkdirs();
				}
				file = new FileWriter(String.valueOf(folder) + "/" + entity.tableName
						+ "ServiceImpl.java");

			} catch (IOException ex) {
			}

			buf.append("package " + serviceImplPackage.replace("/", ".") + ";" + r);
			buf.append("import java.util.List;" + r);

			// This imports the DAO interface from the dao.service package and the service
			// interface it implements from the service package, both under the bare module.
			buf.append("import " + appName.replace("/", ".") + ".dao.service."
					+ entity.tableName + "DaoService;" + r);
			buf.append("import " + appName.replace("/", ".") + ".service."
					+ entity.tableName + "Service;" + r);
			buf.append("import " + appName.replace("/", ".") + ".vo.*;" + r
					+ r);
			buf.append(" // ServiceImpl " + entity.tableName + r);
			buf.append("public class " + entity.tableName + "ServiceImpl"
					+ " implements " + entity.tableName + "Service" + "{" + r);

			// The field is named <Table>Dao. In applicationContext.xml the service bean sets a
			// property of that name to the <Table>DAO bean, and this field with its get and set
			// accessors is the receiving end.
			buf.append(" private " + entity.tableName + "DaoService " + entity.tableName
					+ "Dao;" + r);
			buf.append(" public " + entity.tableName + "DaoService " + "get"
					+ entity.tableName + "Dao(){" + r);
			buf.append("     return " + entity.tableName + "Dao;" + r);
			buf.append("\t}" + r);
			buf.append(" public void set" + entity.tableName + "Dao(" + entity.tableName
					+ "DaoService " + entity.tableName + "Dao){" + r);
			buf.append("     this." + entity.tableName + "Dao = " + entity.tableName
					+ "Dao;" + r);
			buf.append("\t}" + r);

			// Each service method below passes its argument unchanged to the DaoService method of
			// the same name and returns its result.
			buf.append(" public Integer save(" + entity.tableName + " tables){" + r);
			buf.append("     return " + entity.tableName + "Dao.save(tables);" + r);
			buf.append("\t}" + r);

			// delete(id) takes <Table>Id for a composite key, otherwise the key type found by the
			// PRI scan. A second delete further down takes the instance.
			if (entity.entries().size() > 1) {
				buf.append(" public void delete(" + entity.tableName + "Id id){;"
						+ r);
				buf.append("      " + entity.tableName + "Dao.delete(id);" + r);
				buf.append(" }" + r);
			} else {
				String keyType = "";
				int p = 0;
				while (p < entity.columns.size()) {

					ColumnInfo columnInfo = (ColumnInfo) entity.columns.get(p);
					if (columnInfo.key() == "PRI"
							|| "PRI".equals(columnInfo.key())) {
						keyType = mapColumnType(columnInfo.type())[0];
					}
					++p;
				}
				buf.append(" public void delete(" + keyType + " id){"
						+ r);

				buf.append("        " + entity.tableName + "Dao.delete(id);" + r);
				buf.append("\t}" + r);
			}
			buf.append(" public void delete(" + entity.tableName + " tables){" + r);
			buf.append("\t " + entity.tableName + "Dao.delete(tables);" + r);
			buf.append("\t}" + r);

			buf.append(" public " + entity.tableName + " mage(" + entity.tableName
					+ " tables){" + r);
			buf.append("     return " + entity.tableName + "Dao.mage(tables);" + r);
			buf.append("\t}" + r);

			buf.append(" public void update(" + entity.tableName + " tables){" + r);
			buf.append("\t " + entity.tableName + "Dao.update(tables);" + r);
			buf.append("\t}" + r);

			if (entity.entries().size() > 1) {
				buf.append(" public " + entity.tableName + " get(" + entity.tableName
						+ "Id id){;" + r);
				buf.append("     return " + entity.tableName + "Dao.get(id);" + r);
				buf.append(" }" + r);
			} else {
				String keyType = "";
				int p = 0;
				while (p < entity.columns.size()) {

					ColumnInfo columnInfo = (ColumnInfo) entity.columns.get(p);
					if (columnInfo.key() == "PRI"
							|| "PRI".equals(columnInfo.key())) {
						keyType = mapColumnType(columnInfo.type())[0];
					}
					++p;
				}
				buf.append(" public " + entity.tableName + " get(" + keyType
						+ " id){" + r);

				buf.append("     return " + entity.tableName + "Dao.get(id);" + r);
				buf.append(" }" + r);

			}

			buf.append(" public List<" + entity.tableName + "> findByExample("
					+ entity.tableName + " tables){" + r);
			buf.append("     return " + entity.tableName + "Dao.findByExample(tables);"
					+ r);

			buf.append("\t}" + r);

			buf
					.append(" public List<" + entity.tableName
							+ "> findByProperty(String propertyName, Object value){"
							+ r);
			buf
					.append("     return " + entity.tableName
							+ "Dao.findByProperty(propertyName, value);" + r);
			buf.append("\t}" + r);
			buf.append(" public List<" + entity.tableName + "> findAll(){" + r);

			buf.append("     return " + entity.tableName + "Dao.findAll();" + r);
			buf.append("\t}" + r);

			buf.append("}");
			try {
				file.write(buf.toString());
				file.flush();
				file.close();
			} catch (Exception ex) {
			}
		}
	}

	// 生成Action
	public final void writeAction(final String basePackage, final String appName) {
		// For module com.shop the package is com.shop.action. writeSpringConfig's action beans
		// name classes in this package.
		final String srcPath = appName + "/action";
		final String r = CodeGenerator.lineSeparator();
		EntityInfo entity = null;
		FileWriter file = null;

		System.out.println("action size=" + this.entities.size());

		for (int i = 0; i < this.entities.size(); ++i) {
			final StringBuffer buf2 = new StringBuffer();
			entity = (EntityInfo) this.entities.get(i);
			final String entityName;

			entityName = entity.tableName;

			// The result is discarded, but this call throws IndexOutOfBoundsException when entity.columns
			// is empty, before any file is opened.
			entity.columns.get(0);
			try {
				final File folder = new File(String.valueOf(basePackage)
						+ "/src/" + srcPath.replace(".", "/"));
				if (!folder.isFile()) {
					folder.mkdirs();
				}
				file = new FileWriter(String.valueOf(folder) + "/"+entity.tableName+"Action.java");
			} catch (IOException ex) {
			}

			buf2.append("package " + appName.replace("/", ".") + ".action;" + r);

			buf2.append("import java.util.*;" + r);
			buf2.append("import " + appName.replace("/", ".") + ".service."
					+ entity.tableName + "Service" + ";" + r);

			// Unlike writeDao, no segment is stripped, because appName is the bare module here;
			// the import is com.shop.vo.*.
			final String parentPackage = String.valueOf(appName).replace("/", ".");
			buf2.append("import " + parentPackage + ".vo.*;" + r);

			buf2.append("import com.opensymphony.xwork2.ActionContext;" + r);
			buf2.append("import com.opensymphony.xwork2.ActionSupport;" + r + r);
			buf2.append(" // Action ").append(entity.tableName).append(r);
			buf2.append("public class ").append(entity.tableName)
					.append("Action extends ").append("ActionSupport")
			.append(" {").append(r);

			// The service field is named entityName plus "vice", so table Order gives field
			// Ordervice of type OrderService. writeSpringConfig's action bean sets a property with
			// that same name.
			buf2.append(" private ").append(entityName).append("Service ").append(
					entityName).append("vice;").append(r).append(r);
			buf2
					.append(" public ")
					.append(entityName)
					.append("Service  get")
					.append(entityName)
					.append("vice(){")
					.append(r)
					.append("     return ")
					.append(entityName)
					.append("vice;")
					.append(r)
					.append(" }").append(r).append(r);
			buf2.append(" public void set").append(entityName).append("vice(")
					.append(entityName).append("Service  ").append(entityName).append(
							"vice){").append(r).append("     this.").append(
							entityName).append("vice = ").append(entityName).append(
							"vice;").append(r)
					.append(" }").append(r).append(r);

			// 複合鍵類的代码
			if (entity.entries().size() > 1) {
				buf2.append(" private  " + entityName + "Id  id;" + r);
			}
			int index = 0;

			// The action declares a field for every element of entity.columns, including key elements, so
			// request parameters can carry the id.
			while (index < entity.columns.size()) {
				final ColumnInfo columnInfo = (ColumnInfo) entity.columns.get(index);

				// Field types use mapColumnType's slot 1, the same simple names as the entity's
				// fields.
				buf2.append(" private  " + mapColumnType(columnInfo.type())[1]
						+ " " + columnInfo.columnName() + ";" + r);

				++index;

			}

			index = 0;
			while (index < entity.columns.size()) {

				final ColumnInfo columnInfo = (ColumnInfo) entity.columns.get(index);

				buf2.append(" public " + mapColumnType(columnInfo.type())[1]
						+ " get" + columnInfo.columnName() + "(){" + r);
				buf2.append("     return this." + columnInfo.columnName() + ";"
						+ r);
				buf2.append(" }" + r);
				buf2.append(" public void set" + columnInfo.columnName() + "("
						+ mapColumnType(columnInfo.type())[1] + " "
						+ columnInfo.columnName() + "){" + r);
				buf2.append("     this." + columnInfo.columnName() + " = "
						+ columnInfo.columnName() + ";" + r);
				buf2.append(" }" + r);

				++index;

			}

			// Composite-key actions also get get<Table>Id and set<Table>Id on the id field, for
			// example getOrderId() for table Order.
			if (entity.entries().size() > 1) {
				buf2.append(" public " + entityName + "Id" + " get" + entityName
						+ "Id(){" + r);
				buf2.append("     return this.id;" + r);
				buf2.append(" }" + r);
				buf2.append(" public void set").append(entityName).append("Id(")
						.append(entityName).append("Id id){").append(r);
				buf2.append("     this.id = id;").append(r);
				buf2.append(" }").append(r);
			}

			// save() builds a new entity in a local variable named <Table>s, for example Orders,
			// copies the request-bound fields into it and passes it to the service.
			buf2.append(" public String save(){").append(r).append("     ");
			buf2.append(entityName).append(" ").append(entityName).append("s ").append(
					"= new ").append(entityName).append("();").append(r);
			// The loop starts at 1, so the first element of entity.columns is never copied in save().
			// Elements marked "PRI" are also skipped.
			int k = 1;
			// idargs collects the composite key column names, each followed by a comma. It stays
			// empty for a single key, and the branches below that use it run only for composite
			// keys.
			String idargs = "";
				if (entity.entries().size() > 1) {
					for (int j = 0; j < entity.entries().size(); ++j) {
						final KeyColumn keyColumn = (KeyColumn) entity.entries().get(j);
						idargs = String.valueOf(idargs) + keyColumn.columnName() + ",";
					}
				}
			while (k < entity.columns.size()) {

				ColumnInfo columnInfo = (ColumnInfo) entity.columns.get(k);

				if (columnInfo.key() != "PRI"
						&& !"PRI".equals(columnInfo.key())) {
					// Each setter call passes the action field of the same name, so the entity and
					// the action must use identical column names for their accessors.
					buf2.append("     ").append(entityName).append("s.set").append(
							columnInfo.columnName()).append("(").append(
							columnInfo.columnName()).append(");").append(r);
				}

				++k;
			}

			if (entity.entries().size() > 1) {
				// This drops the trailing comma, so "order_id,item_id," becomes
				// "order_id,item_id". That list then fills the <Table>Id constructor in the order
				// writeCompositeId declared its parameters.
				idargs = idargs.substring(0, idargs.lastIndexOf(","));
				buf2.append("     ").append(entityName).append("s.set").append(
						entityName).append("Id(new ").append(entityName).append(
						"Id(").append(idargs).append("));").append(r);
			}

			// An exception from the service is printed and turned into ERROR; otherwise the method
			// returns SUCCESS. Both constants come from ActionSupport and select the result pages
			// in struts.xml.
			buf2.append("     try {" + r);
			buf2.append("         ").append(entityName).append("vice.save(").append(
					entityName).append("s);").append(r);
			buf2.append("     }").append(" catch (Exception e) {").append(r);
			buf2.append("         e.printStackTrace();").append(r);
			buf2.append("         return ERROR;").append(r);
			buf2.append("     }").append(r);
			buf2.append("     return SUCCESS;").append(r).append(" }").append(
					r).append(r);

			buf2.append(" public String delete(){").append(r);
			buf2.append("     try{").append(r);

			// A composite key is rebuilt from the action's key fields. A single key passes the
			// name id to the service.
			if (entity.entries().size() > 1) {
				buf2.append("         ").append(entityName).append("vice.delete(new ")
						.append(entityName).append("Id(").append(idargs).append(
								"));").append(r);

			} else {
				buf2.append("         ").append(entityName).append("vice.delete(id);")
						.append(r);
			}

			buf2.append("     }").append("catch (Exception e) {").append(r);
			buf2.append("      e.printStackTrace();").append(r);
			buf2.append("      return ERROR;").append(r);
			buf2.append("     }").append(r);
			buf2.append("     return SUCCESS;").append(r).append(" }").append(
					r).append(r);

			// update() starts from a new instance. With a composite key, that instance is replaced
			// by the row the service loads and the non-PRI fields from index 1 on are copied over
			// it. With a single key, every field from index 1 on is copied, the key included.
			buf2.append(" public String update(){").append(r).append("     ");
			buf2.append(entityName).append(" ").append(entityName).append("s ").append(
					"= new ").append(entityName).append("();").append(r);

			if (entity.entries().size() > 1) {
				buf2.append("     ").append(entityName)
						.append("s ").append("= ").append(entityName).append("vice.get(new ").append(entityName)
						.append("Id(").append(idargs).append("));").append(r);

				for (k = 1; k < entity.columns.size(); ++k) {

					ColumnInfo columnInfo = (ColumnInfo) entity.columns.get(k);

					if (columnInfo.key() != "PRI"
							&& !"PRI".equals(columnInfo.key())) {
						buf2.append("     ").append(entityName).append("s.set")
								.append(columnInfo.columnName()).append("(")
								.append(columnInfo.columnName()).append(");")
								.append(r);
					}

				}
			} else {

				for (k = 1; k < entity.columns.size(); ++k) {

					ColumnInfo columnInfo = (ColumnInfo) entity.columns.get(k);

					buf2.append("     ").append(entityName).append("s.set").append(
							columnInfo.columnName()).append("(").append(
							columnInfo.columnName()).append(");").append(r);
				}

			}

			buf2.append("     try {" + r);
			buf2.append("         ").append(entityName).append("vice.update(")
					.append(entityName).append("s);").append(r);
			buf2.append("     }").append(" catch (Exception e) {").append(r);
			buf2.append("      e.printStackTrace();").append(r);
			buf2.append("      return ERROR;").append(r);
			buf2.append("     }").append(r);
			buf2.append("     return SUCCESS;").append(r).append(" }").append(
					r).append(r);

			// mage() prepares the entity exactly as update() does. It then passes the entity to
			// the service's mage and keeps the returned instance in a local variable named
			// <Table>mags.
			buf2.append(" public String mage(){").append(r).append("     ");
			buf2.append(entityName).append(" ").append(entityName).append("s ").append(
					"= new ").append(entityName).append("();").append(r);

			if (entity.entries().size() > 1) {
				buf2.append("     ").append(entityName)
						.append("s ").append("= ").append(entityName).append("vice.get(new ").append(entityName)
						.append("Id(").append(idargs).append("));").append(r);

				for (k = 1; k < entity.columns.size(); ++k) {

					ColumnInfo columnInfo = (ColumnInfo) entity.columns.get(k);

					if (columnInfo.key() != "PRI"
							&& !"PRI".equals(columnInfo.key())) {
						buf2.append("     ").append(entityName).append("s.set")
								.append(columnInfo.columnName()).append("(")
								.append(columnInfo.columnName()).append(");")
								.append(r);
					}

				}
			} else {

				for (k = 1; k < entity.columns.size(); ++k) {

					ColumnInfo columnInfo = (ColumnInfo) entity.columns.get(k);

					buf2.append("     ").append(entityName).append("s.set").append(
							columnInfo.columnName()).append("(").append(
							columnInfo.columnName()).append(");").append(r);
				}

			}

			buf2.append("     try {" + r);
			buf2.append("         ").append(entityName).append(" ").append(entityName)
					.append("mags = ").append(entityName).append("vice.mage(")
					.append(entityName).append("s);").append(r);
			buf2.append("     }").append(" catch (Exception e) {").append(r);
			buf2.append("      e.printStackTrace();").append(r);
			buf2.append("      return ERROR;").append(r);
			buf2.append("     }").append(r);
			buf2.append("     return SUCCESS;").append(r).append(" }").append(
					r).append(r);
			// get() loads by key, composite or single as in delete(), and returns SUCCESS unless
			// the service throws.
			buf2.append(" public String get(){").append(r).append("     ")
					.append(entityName).append(" ").append(entityName).append("s;")
					.append(r);

			buf2.append("     try {" + r);
			if (entity.entries().size() > 1) {
				buf2.append("         ").append(entityName).append("s =")
						.append(entityName).append("vice.get(new ").append(entityName)
						.append("Id(").append(idargs).append("));").append(r);
			} else {
				buf2.append("         ").append(entityName).append("s =")
						.append(entityName).append("vice.get(id);").append(r);
			}
			buf2.append("     }").append(" catch (Exception e) {").append(r);
			buf2.append("         e.printStackTrace();").append(r);
			buf2.append("         return ERROR;").append(r);
			buf2.append("     }").append(r);
			buf2.append(" return SUCCESS;").append(r).append(" }").append(r);
			buf2.append("}").append(r);

			try {
				file.write(buf2.toString());
				file.flush();
				file.close();
			} catch (Exception ex) {
			}
		}
	}

	// 生成struts-config部分
	final void writeStrutsConfig(final String basePackage) {
		final Document document;
		document = DocumentHelper.createDocument();
		// Public and system identifiers of the Struts 2.0 configuration DTD, written out as the
		// DOCTYPE.
		document
				.addDocType("struts",
						"-//Apache Software Foundation//DTD Struts Configuration 2.0//EN",
						"http://struts.apache.org/dtds/struts-2.0.dtd");

		final Element root;
		root = document.addElement("struts");
		final Element packageElement;
		// There is one package for all tables: named struts2, extending struts-default, under
		// namespace /struts. That namespace is the path web.xml maps to the struts2 filter.
		packageElement = root.addElement("package");
		packageElement.addAttribute("name", "struts2");
		packageElement.addAttribute("extends", "struts-default");
		packageElement.addAttribute("namespace", "/struts");
		// Each table gets five actions, and each names the action method it calls: add<T> runs
		// save, del<T> runs delete, update<T> runs update, get<T> runs get and mage<T> runs mage.
		for (int i = 0; i < this.entities.size(); ++i) {
			final EntityInfo entity;
			entity = (EntityInfo) this.entities.get(i);
			// <!--add-->
			// <action name="add" class="AddAction">
			// <result name="success">/add.jsp</result>
			// <result name="error">/error.jsp</result>
			// </action>
			packageElement.addComment(String.valueOf(entity.tableName) + "Action");
			Element action;
			action = packageElement.addElement("action");
			action.addAttribute("name", "add" + entity.tableName);
			// class is "<T>Action", the same string writeSpringConfig uses as the action bean's
			// name.
			action.addAttribute("class", String.valueOf(entity.tableName) + "Action");
			action.addAttribute("method", "save");
			Element result;
			result = action.addElement("result");
			result.addAttribute("name", "success");
			// The success pages are /add<T>.jsp, /del<T>.jsp, /update<T>.jsp, /get<T>.jsp and, for
			// mage, /<T>.jsp. Every error result goes to /error.jsp.
			result.addText("/add" + entity.tableName + ".jsp");
			result = action.addElement("result");
			result.addAttribute("name", "error");
			result.addText("/error.jsp");

			action = packageElement.addElement("action");
			action.addAttribute("name", "del" + entity.tableName);
			action.addAttribute("class", String.valueOf(entity.tableName) + "Action");
			action.addAttribute("method", "delete");
			result = action.addElement("result");
			result.addAttribute("name", "success");
			result.addText("/del" + entity.tableName + ".jsp");
			result = action.addElement("result");
			result.addAttribute("name", "error");
			result.addText("/error.jsp");

			action = packageElement.addElement("action");
			action.addAttribute("name", "update" + entity.tableName);
			action.addAttribute("class", String.valueOf(entity.tableName) + "Action");
			action.addAttribute("method", "update");
			result = action.addElement("result");
			result.addAttribute("name", "success");
			result.addText("/update" + entity.tableName + ".jsp");
			result = action.addElement("result");
			result.addAttribute("name", "error");
			result.addText("/error.jsp");

			action = packageElement.addElement("action");
			action.addAttribute("name", "get" + entity.tableName);
			action.addAttribute("class", String.valueOf(entity.tableName) + "Action");
			action.addAttribute("method", "get");
			result = action.addElement("result");
			result.addAttribute("name", "success");
			result.addText("/get" + entity.tableName + ".jsp");
			result = action.addElement("result");
			result.addAttribute("name", "error");
			result.addText("/error.jsp");

			action = packageElement.addElement("action");
			action.addAttribute("name", "mage" + entity.tableName);
			action.addAttribute("class", String.valueOf(entity.tableName) + "Action");
			action.addAttribute("method", "mage");
			result = action.addElement("result");
			result.addAttribute("name", "success");
			result.addText("/" + entity.tableName + ".jsp");
			result = action.addElement("result");
			result.addAttribute("name", "error");
			result.addText("/error.jsp");

		}
		// struts.xml goes to basePackage + "/src/". The directory is created first because
		// FileWriter does not create parents.
		try {
			final String xml = String.valueOf(basePackage)
					+ "/src/";
			final File file0 = new File(String.valueOf(xml));
			if (!file0.isDirectory()) {
				file0.mkdirs();
			}
			final FileWriter file = new FileWriter(xml + "struts.xml");
			final OutputFormat format = OutputFormat.createPrettyPrint();
			final XMLWriter xmlWriter = new XMLWriter(file, format);
			xmlWriter.write(document);
			xmlWriter.close();
		} catch (IOException ec) {
		}
	}

	// 生成spring-config
	final void writeSpringConfig(final String basePackage, final String appName) {
		final String r = CodeGenerator.lineSeparator();

		final Document document;
		document = DocumentHelper.createDocument();
		document.setXMLEncoding("utf-8");
		final Element root;
		root = document.addElement("beans", "http://www.springframework.org/schema/beans");
		root.addAttribute("xmlns", "http://www.springframework.org/schema/beans");

		root.addNamespace("aop", "http://www.springframework.org/schema/aop");

		root.addNamespace("xsi", "http://www.w3.org/2001/XMLSchema-instance");

		root.addNamespace("tx", "http://www.springframework.org/schema/tx");

		root.addAttribute("xmlns:xsi", "http://www.w3.org/2001/XMLSchema-instance");

		root.addAttribute("xmlns:aop", "http://www.springframework.org/schema/aop");

		root.addAttribute("xmlns:tx", "http://www.springframework.org/schema/tx");

		// The value lists namespace and schema pairs for beans, tx and aop, separated by line
		// separators, which count as the whitespace separators the list needs.
		root.addAttribute("xsi:schemaLocation", "http://www.springframework.org/schema/beans" + r + "http://www.springframework.org/schema/beans/spring-beans-2.5.xsd" + r + "http://www.springframework.org/schema/tx " + r + "http://www.springframework.org/schema/tx/spring-tx-2.5.xsd" + r + "http://www.springframework.org/schema/aop " + r + "http://www.springframework.org/schema/aop/spring-aop-2.5.xsd");

		Element beans;
		// PropertyPlaceholderConfigurer loads classpath:jdbc.properties, the file generate writes
		// into basePath/src, and replaces the ${...} placeholders in the other beans with its
		// values.
		beans = root.addElement("bean");
		beans.addAttribute("id", "propertyConfigurer");

		beans
				.addAttribute("class",
						"org.springframework.beans.factory.config.PropertyPlaceholderConfigurer");
		beans = beans.addElement("property");
		beans.addAttribute("name ", "location");
		beans = beans.addElement("value");
		beans.addText("classpath:jdbc.properties");

		root.addComment("C3P0 数据源配置");
		// The pooled data source is closed through its close method when the Spring context shuts
		// down.
		beans = root.addElement("bean");

		beans.addAttribute("id", "datasource");

		beans.addAttribute("class", "com.mchange.v2.c3p0.ComboPooledDataSource");
		beans.addAttribute("destroy-method", "close");

		// HashMap iteration order is not insertion order, so the property elements can appear in
		// any order. Each one is still matched by its name attribute.
		final Map<String, String> poolSettings;
		poolSettings = new HashMap<String, String>();
		poolSettings.put("driverClass", "${jdbc.driverClassName}");
		poolSettings.put("jdbcUrl", "${jdbc.url}");

		poolSettings.put("user", "${jdbc.username}");

		poolSettings.put("password", "${jdbc.password}");
		poolSettings.put("maxPoolSize", "${cpool.maxPoolSize}");
		poolSettings.put("minPoolSize", "${cpool.minPoolSize}");
		// The initial pool size reuses cpool.minPoolSize; jdbc.properties has no separate key for
		// it.
		poolSettings.put("initialPoolSize", "${cpool.minPoolSize}");
		poolSettings.put("maxIdleTime", "${cpool.maxIdleTime}");
		for (final Iterator i = poolSettings.entrySet().iterator(); i.hasNext();) {
			final Element property = beans.addElement("property");
			final Map.Entry entry = (Map.Entry) i.next();
			property.addAttribute("name", entry.getKey().toString());
			property.addAttribute("value", entry.getValue().toString());
		}

		root.addComment("DataSource配置");
		// The id "Sessionfactory" is referenced, with exactly this capitalisation, by the
		// transaction manager and by every DAO bean below.
		final Element sessionFactory = root.addElement("bean");

		sessionFactory.addAttribute("id", "Sessionfactory");

		sessionFactory.addAttribute("class",
				"org.springframework.orm.hibernate3.LocalSessionFactoryBean");

		beans = sessionFactory.addElement("property");
		beans.addAttribute("name", "dataSource");
		beans = beans.addElement("ref");

		beans.addAttribute("bean", "datasource");

		beans = sessionFactory.addElement("property");
		beans.addAttribute("name", "hibernateProperties");

		beans = beans.addElement("props");
		beans = beans.addElement("prop");
		beans.addAttribute("key", "hibernate.dialect");
		// The dialect is a fixed class name. Connection details reach this file only through the
		// jdbc.* placeholders.
		beans.addText("org.hibernate.dialect.MySQLDialect");
		beans = sessionFactory.addElement("property");
		beans.addAttribute("name", "mappingResources");

		final Element list = beans.addElement("list");
		// There is one mappingResources value per entity, in list order: the classpath path of the
		// mapping file, e.g. appName "com.demo" gives "com/demo/vo/<name>.hbm.xml".
		for (int i = 0; i < this.entities.size(); ++i) {
			final EntityInfo entity = (EntityInfo) this.entities.get(i);
			beans = list.addElement("value");

			beans.addText(String.valueOf(appName.replace(".", "/")) + "/vo/" + entity.tableName
					+ ".hbm.xml");

		}

		root.addComment("事务处理");
		// The transaction manager is wired to the same Sessionfactory bean as the DAOs.
		beans = root.addElement("bean");

		beans.addAttribute("name ", "transactionManager");

		beans.addAttribute("class",
				"org.springframework.orm.hibernate3.HibernateTransactionManager");

		beans = beans.addElement("property");
		beans.addAttribute("name", "sessionFactory");
		beans.addAttribute("ref", "Sessionfactory");

		// In the generated advice, methods matching save*, delete* and merge* run with REQUIRED
		// propagation, and every other method falls under "*" as read-only.
		beans = root.addElement("tx:advice");
		beans.addAttribute("id", "txAdvice");

		beans.addAttribute("transaction-manager", "transactionManager");
		beans = beans.addElement("tx:attributes");
		beans = beans.addElement("tx:method");
		beans.addAttribute("name", "save*");
		beans.addAttribute("propagation", "REQUIRED");

		// beans points at the last tx:method, so getParent() steps back to tx:attributes before
		// the next sibling is added.
		beans = beans.getParent();
		beans = beans.addElement("tx:method");
		beans.addAttribute("name", "delete*");
		beans.addAttribute("propagation", "REQUIRED");

		beans = beans.getParent();
		beans = beans.addElement("tx:method");
		beans.addAttribute("name", "merge*");
		beans.addAttribute("propagation", "REQUIRED");

		beans = beans.getParent();
		beans = beans.addElement("tx:method");
		beans.addAttribute("name", "*");
		beans.addAttribute("read-only", "true");

		beans = root.addElement("aop:config");

		beans = beans.addElement("aop:pointcut");
		// The id is appName after its first "/", plus "Pointcut". generate passes "com.shop",
		// where indexOf returns -1, so the whole string is kept: "com.shopPointcut". "com/shop"
		// would give "shopPointcut".
		beans.addAttribute("id", String.valueOf(appName.substring(appName
				.indexOf("/") + 1, appName.length())) + "Pointcut");

		// For module com.shop this advises every method of classes in com.shop.service.impl whose
		// names end in Impl, which are the classes writeServiceImpl generates.
		beans.addAttribute("expression", "execution(* "
				+ appName.replace("/", ".") + ".service.impl.*Impl.*(..))");

		beans = beans.getParent();
		beans = beans.addElement("aop:advisor");
		beans.addAttribute("advice-ref", "txAdvice");
		// pointcut-ref is computed with the same expression as the pointcut id above, and the two
		// must stay identical for the advisor to resolve.
		beans.addAttribute("pointcut-ref", appName.substring(appName
				.indexOf("/") + 1, appName.length())
				+ "Pointcut");

		int i = 0;

		// One DAO bean per table: id <T>DAO, class module.dao.<T>DAO, and a sessionFactory
		// property that HibernateDaoSupport accepts through the generated base class.
		while (i < this.entities.size()) {

			final EntityInfo entity = (EntityInfo) this.entities.get(i);
			beans = root.addElement("bean");

			beans.addAttribute("id", String.valueOf(entity.tableName) + "DAO");

			final String parentPackage = appName.replace("/", ".");

			beans.addAttribute("class", String.valueOf(parentPackage) + ".dao."
					+ entity.tableName + "DAO");
			beans = beans.addElement("property");
			beans.addAttribute("name", "sessionFactory");
			beans = beans.addElement("ref");
			beans.addAttribute("bean", "Sessionfactory");

			++i;
		}

		// Per table, the action bean's <T>vice property refers to the <T>Service bean, whose
		// <T>Dao property refers to the <T>DAO bean. This completes the chain action, service,
		// DAO, Sessionfactory, datasource.
		for (i = 0; i < this.entities.size(); ++i) {
			final EntityInfo entity = (EntityInfo) this.entities.get(i);

			beans = root.addElement("bean");
			beans.addAttribute("name", String.valueOf(entity.tableName) + "Action");
			beans.addAttribute("class", String.valueOf(appName.replace("/",
					".")) + ".action." + entity.tableName + "Action");

			beans = beans.addElement("property");

			beans.addAttribute("name", String.valueOf(entity.tableName) + "vice");

			beans.addAttribute("ref", String.valueOf(entity.tableName) + "Service");
			beans = root.addElement("bean");

			beans
					.addAttribute("name", String.valueOf(entity.tableName)
							+ "Service");

			beans.addAttribute("class", String.valueOf(appName.replace("/",
					".")) + ".service.impl." + entity.tableName + "ServiceImpl");

			beans = beans.addElement("property");

			beans.addAttribute("name", String.valueOf(entity.tableName) + "Dao");

			beans.addAttribute("ref", String.valueOf(entity.tableName) + "DAO");
		}
		try {
			final String xml = String.valueOf(basePackage)
					+ "/WebRoot/WEB-INF";
			final File file0 = new File(String.valueOf(xml));
			// WebRoot/WEB-INF is created here before the file is opened, because FileWriter does
			// not create parent folders.
			if (!file0.isDirectory()) {
				file0.mkdirs();
			}
			// The target directory is created first; the output is basePackage +
			// "/WebRoot/WEB-INF/applicationContext.xml", the file web.xml names.
			final FileWriter file = new FileWriter(xml
					+ "/applicationContext.xml");
			final OutputFormat format = OutputFormat.createPrettyPrint();
			final XMLWriter xmlWriter = new XMLWriter(file, format);
			xmlWriter.write(document);
			xmlWriter.close();
			return;
		} catch (IOException ec) {
		}
	}

	// 生成项目的".project"部分
	public static void writeEclipseProject(final String basePackage, final String appName) {
		final Document document;
		document = DocumentHelper.createDocument();

		final Element root;
		final Element name;
		// The project name is the given appName; generate passes the project name here, not the
		// module.
		root = document.addElement("projectDescription");
		name = root.addElement("name");
		name.addText(appName);
		root.addElement("comment");
		root.addElement("projects");
		final Element buildSpec = root.addElement("buildSpec");

		final List<String> commandname = new ArrayList<String>();
		commandname.add("org.eclipse.wst.jsdt.core.javascriptValidator");
		commandname.add("com.genuitec.eclipse.j2eedt.core.WebClasspathBuilder");
		commandname.add("org.eclipse.jdt.core.javabuilder");
		commandname.add("com.genuitec.eclipse.j2eedt.core.J2EEProjectValidator");
		commandname.add("com.genuitec.eclipse.j2eedt.core.DeploymentDescriptorValidator");
		commandname.add("org.eclipse.wst.validation.validationbuilder");
		commandname.add("com.genuitec.eclipse.ast.deploy.core.DeploymentBuilder");
		// One buildCommand is added per list entry, in list order, each with an empty arguments
		// element.
		for (int i = 0; i < commandname.size(); ++i) {
			final Element buildCommand = buildSpec.addElement("buildCommand");
			final Element table = buildCommand.addElement("name");
			table.addText(commandname.get(i));

			buildCommand.addElement("arguments");

		}

		// nature is a cursor moved back with getParent(), so the four nature elements become
		// siblings under natures.
		Element nature = root.addElement("natures");
		nature = nature.addElement("nature");
		nature.addText("com.genuitec.eclipse.ast.deploy.core.deploymentnature");

		nature = nature.getParent();
		nature = nature.addElement("nature");
		nature.addText("com.genuitec.eclipse.j2eedt.core.webnature");

		nature = nature.getParent();
		nature = nature.addElement("nature");
		nature.addText("org.eclipse.jdt.core.javanature");

		nature = nature.getParent();
		nature = nature.addElement("nature");
		nature.addText("org.eclipse.wst.jsdt.core.jsNature");

		FileWriter file = null;
		try {

			// Written straight into basePackage with no mkdirs. An IOException is dropped, and the
			// method returns without a file.
			file = new FileWriter("" + basePackage + "/" + ".project");

			final OutputFormat format = OutputFormat.createPrettyPrint();

			final XMLWriter xmlWriter = new XMLWriter(file, format);

			xmlWriter.write(document);

			xmlWriter.close();
			return;
		} catch (IOException ec) {
		}
	}

	// 把数据库列类型映射为 {Java类型, 简单类名, 长度, 小数}
	private static String[] mapColumnType(final String columnType) {
		// Returns {full class name, simple class name, length, fraction}. Callers read slot 0 for
		// mapping types, slot 1 for Java field types, slot 2 for length or precision and slot 3
		// for scale.
		String javaType = null;
		String dataName = "";

		String fraction = "";

		String length = "";
		// Only a type ending in ")" is split. "decimal(10,2)" gives name decimal, length 10 and
		// fraction 2, and "varchar(32)" gives varchar, 32 and "". "int(10) unsigned" does not end
		// in ")" and falls through to the default. An empty string throws here, because substring
		// gets -1.
		if (columnType.substring(columnType.length() - 1).equals(")")) {

			dataName = columnType.substring(0, columnType.indexOf("("));
			length = columnType.substring(columnType.indexOf("(") + 1, columnType
					.indexOf(")"));
			// A comma after the first position splits the size into length and fraction.
			if (length.indexOf(",") > 0) {
				fraction = length.substring(length.indexOf(",") + 1, length
						.length());
				length = length.substring(0, length.indexOf(","));

			}
		} else {
			dataName = columnType;
		}
		// Names are compared exactly and case-sensitively, so "INT" or "VARCHAR" reach the default
		// String mapping. int, bit, tinyint, bool and boolean become Integer and keep the parsed
		// length.
		if (dataName.equals("int") || dataName.equals("bit")
				|| dataName.equals("tinyint") || dataName.equals("bool")
				|| dataName.equals("boolean")) {
			javaType = "java.lang.Integer";
			dataName = javaType.substring(javaType.lastIndexOf(".") + 1, javaType.length());

			return new String[] { javaType, dataName, length, fraction };
		}
		if (dataName.equals("varchar") || dataName.equals("char")) {
			javaType = "java.lang.String";
			dataName = javaType.substring(javaType.lastIndexOf(".") + 1, javaType.length());
			return new String[] { javaType, dataName, length, fraction };
		}
		// text always reports a fixed length, whatever the column declared.
		if (dataName.equals("text")) {
			javaType = "java.lang.String";
			length = "65535";
			dataName = javaType.substring(javaType.lastIndexOf(".") + 1, javaType.length());
			return new String[] { javaType, dataName, length, fraction };
		}
		if (dataName.equals("float")) {
			javaType = "java.lang.Float";
			dataName = "java.lang.Float";
			dataName = dataName.substring(dataName.lastIndexOf(".") + 1,dataName.length());
			return new String[] { javaType, dataName, length, fraction };
		}
		if (dataName.equals("double")) {
			javaType = "java.lang.Double";
			dataName = "java.lang.Double";
			dataName = dataName.substring(dataName.lastIndexOf(".") + 1, dataName.length());
			return new String[] { javaType, dataName, length, fraction };
		}
		// datetime and date map to String. Written without parentheses, they keep an empty length.
		if (dataName.equals("datetime") || dataName.equals("date")) {
			javaType = "java.lang.String";
			dataName = "java.lang.String";
			dataName = dataName.substring(dataName.lastIndexOf(".") + 1, dataName.length());
			return new String[] { javaType, dataName, length, fraction };
		}
		// year maps to java.util.Date, whose simple name Date becomes the field type.
		if (dataName.equals("year")) {
			javaType = "java.util.Date";
			dataName = "java.util.Date";
			dataName = dataName.substring(dataName.lastIndexOf(".") + 1, dataName.length());
			return new String[] { javaType, dataName, length, fraction };
		}
		// decimal and bigint both map to Long. The parsed length is used as the precision in
		// writeHibernateMappings.
		if (dataName.equals("decimal") || dataName.equals("bigint")) {
			javaType = "java.lang.Long";
			dataName = "java.lang.Long";
			dataName = dataName.substring(dataName.lastIndexOf(".") + 1, dataName.length());
			// A whole number, such as bigint(20), has no digits after the comma: its scale is 0.
			return new String[] { javaType, dataName, length, "".equals(fraction) ? "0" : fraction };
		}
		if (dataName.equals("mediumtext")) {
			javaType = "java.lang.String";
			length = "16777215";
			dataName = javaType.substring(javaType.lastIndexOf(".") + 1, javaType.length());
			return new String[] { javaType, dataName, length, fraction };
		}
		if (dataName.equals("tinyint")) {
			javaType = "java.lang.Short";
			dataName = "java.lang.Short";
			dataName = dataName.substring(dataName.lastIndexOf(".") + 1, dataName.length());
			return new String[] { javaType, dataName, length, fraction };
		}
		// Any other type becomes String with length 200, replacing any parsed length: smallint(6)
		// gives java.lang.String, String, "200".
		javaType = "java.lang.String";
		length = "200";
		dataName = javaType.substring(javaType.lastIndexOf(".") + 1, javaType.length());
		return new String[] { javaType, dataName, length, fraction };
	}

	// 返回系统的换行符
	public static String lineSeparator() {
		final Properties props = System.getProperties();
		// The returned value is the line.separator system property, so the generated files use the
		// line endings of the machine running the generator.
		String r = System.getProperty("line.separator");
		if (props.getProperty("os.name") != "Windows XP"
				&& !"Windows XP".equals(props.getProperty("os.name"))
				&& props.getProperty("os.name").indexOf("Mac") < 0) {
			props.getProperty("os.name");
		}

		return r;
	}

	// 生成复合主键类
	private void writeCompositeId(final List key, final String basePackage,
			final String appName, final String className) {
		final String r = CodeGenerator.lineSeparator();
		FileWriter file = null;

		StringBuffer stringBuffer = null;

		stringBuffer = new StringBuffer();
		String name = "";
		String type = "";
		try {
			// basePackage is the same folder writeHibernateMappings writes the .hbm.xml into, so
			// the Id class sits beside the mapping and the entity.
			final File folder = new File(String.valueOf(basePackage));
			if (!folder.isFile()) {
				folder.mkdirs();
			}
			file = new FileWriter("" + folder + "/" + className + "Id.java");

			// appName "com.shop" gives package com.shop.vo, the package named in the composite-id
			// class attribute of the mapping.
			stringBuffer.append("package " + appName.replace("/", ".")
					+ ".vo;" + r + r);

			stringBuffer.append("public class " + className + "Id"
					+ " implements java.io.Serializable {" + r);
			stringBuffer.append("  public " + className + "Id(){}" + r);
			String params = "";
			String conStructSb = "";
			// Each key column gets a field, a getter and a setter. The same pass collects the
			// constructor body in conStructSb and the parameter list in params, in key order.
			for (int i = 0; i < key.size(); ++i) {
				final KeyColumn keyColumn = (KeyColumn) key.get(i);

				final String[] stringType = CodeGenerator
						.mapColumnType(keyColumn.type());
				type = stringType[1];
				name = keyColumn.columnName();

				// The type is mapColumnType's slot 1 and the name is columnName() unchanged, so
				// order_id int(11) yields "private Integer order_id;" with getorder_id() and
				// setorder_id.
				stringBuffer.append("  private " + type + " " + name + ";" + r);
				stringBuffer.append("  public " + type + " get" + name + "(){" + r);
				stringBuffer.append("    return " + name + ";" + r);
				stringBuffer.append("  }" + r);
				stringBuffer.append("   public void set" + name + "(" + type
						+ " " + name + "){" + r);
				stringBuffer.append("      this." + name + " = " + name + ";" + r);
				conStructSb = conStructSb + "      this." + name + " = " + name
						+ ";" + r;
				stringBuffer.append("  }" + r);
				params = params + type + " " + name + ",";
			}
			// This drops the trailing comma. writeHibernateMappings calls this only with more than
			// one entry, so params is never empty there. An empty list would make substring throw,
			// and that is caught below after FileWriter has already created the file empty.
			String construct = params.substring(0, params.length() - 1);
			stringBuffer.append("  public " + className + "Id(" + construct
					+ "){" + r);
			stringBuffer.append(conStructSb);
			stringBuffer.append("  }" + r);

			stringBuffer.append("} ");

			// The text is written in one call. Any failure here or above is caught below and
			// dropped.
			file.write(stringBuffer.toString());
			file.flush();
			file.close();

		} catch (Exception ex) {
		}
	}
}
