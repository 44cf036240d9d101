package b;

import a.DbConfig;
import a.NamedItem;

import com.auto.main.MainFrame;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Properties;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.io.OutputFormat;
import org.dom4j.io.XMLWriter;

/**
 * Writes a whole project tree under basePath for one module and reports each finished step in the
 * frame's text area.
 */
public final class CodeGenerator
{

   private String projectName;

   private String basePath;

   private String moduleName;

   private MainFrame frame;

   /**
    * The projectName match is tested twice with the same expression, and the matching entry is
    * fetched and discarded. Entries that are not NamedItem fail the cast here.
    */
   @SuppressWarnings({"unchecked", "rawtypes"})
   public CodeGenerator(String projectName, String s, String s1, MainFrame frame)
   {
      this.projectName = projectName;
      this.basePath = s;
      this.moduleName = s1;
      this.frame = frame;

      for (int l = 0; l < frame.injars().size(); l++)
      {
         if (projectName.equals(((NamedItem) frame.injars().get(l)).name())
               || projectName.equals(((NamedItem) frame.injars().get(l)).name()))
         {
            frame.injars().get(l);
         }
      }

   }

   /**
    * The steps run in a fixed order and share one outer catch. An exception in any step stops
    * every later step and reports nothing. The per-file catches only drop I/O errors for their own
    * file.
    */
   public final void generate()
   {
      try
      {

         System.out.println("db = " + (String) null);
         c.b_2 themyEclipseProdbasic = null;
         themyEclipseProdbasic = new c.b_2(frame.Users());

         List entityMeta = new ArrayList();
         // The entity list is loaded once here, before any file is written. Every generator call
         // below works from it.
         entityMeta = themyEclipseProdbasic.injars(moduleName + ".vo");
         b.b_2 codeGenerator = new b_2(entityMeta);

         // Each progress line is stamped with a 24-hour time, e.g. 14:05:09.
         SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss");

         /***************************** vo *********************************************/
         codeGenerator.injars(basePath + "/src/" + moduleName + "/vo", moduleName);
         frame.NetBeansProjects.setText(frame.NetBeansProjects.getText() + lineSeparator() + formatter.format(new Date()) + " 实体映射文件生成完成！..");
         codeGenerator.C(basePath, moduleName + "/vo");
         frame.NetBeansProjects.setText(frame.NetBeansProjects.getText() + lineSeparator() + formatter.format(new Date()) + " 实体文件生成完成！..");
         /*************************************** dao ***************************************************/
         codeGenerator.Users(basePath, moduleName + "/dao");
         frame.NetBeansProjects.setText(frame.NetBeansProjects.getText() + lineSeparator() + formatter.format(new Date()) + " Dao文件生成完成！..");
         /****************************** 基础公用dao* ***************************************************/
         String daoBasePackage = moduleName + "/dao/base";
         // sep is appended after every generated source line.
         String sep = b_2.injars();
         FileWriter daoBaseWriter = null;
         StringBuffer daoBaseBuf = new StringBuffer();
         try
         {
            // Dots in basePath become folders. For example, basePath "work.proj" with module
            // "shop" gives work/proj/src/shop/dao/base.
            File dir = new File(basePath.replace(".", "/") + "/src/" + daoBasePackage.replace(".", "/"));
            // mkdirs is skipped only when a plain file already sits at this path.
            if (!dir.isFile())
            {
               dir.mkdirs();
            }
            daoBaseWriter = new FileWriter(dir + "/ToolesHibernateDaoSupport.java");
         }
         catch (IOException ioexp)
         {
         }
         // The slash form of the package path turns back into dots, e.g. "shop/dao/base" becomes
         // "package shop.dao.base;".
         daoBaseBuf.append("package " + daoBasePackage.replace("/", ".") + ";" + sep);
         daoBaseBuf.append("import org.springframework.orm.hibernate3.HibernateCallback;" + sep);
         daoBaseBuf.append("import org.springframework.orm.hibernate3.support.HibernateDaoSupport;" + sep);
         daoBaseBuf.append("import org.hibernate.Session;" + sep);
         daoBaseBuf.append("import org.hibernate.Query;" + sep);
         daoBaseBuf.append("import org.hibernate.HibernateException;" + sep);
         daoBaseBuf.append("import java.sql.SQLException;" + sep);
         daoBaseBuf.append("import java.util.List;" + sep + sep);
         daoBaseBuf.append("////Hibernate分页类" + sep);
         daoBaseBuf.append("public class ToolesHibernateDaoSupport extends HibernateDaoSupport{" + sep);
         // offset is the zero-based first row and pageSize is the row limit. For example, offset
         // 20 with pageSize 10 returns rows 21 to 30.
         daoBaseBuf.append(" public List findByPage(final String hql,final int offset, final int pageSize) { " + sep);
         daoBaseBuf.append("  List list = getHibernateTemplate().executeFind(new HibernateCallback() {" + sep);
         daoBaseBuf.append("    public Object doInHibernate(Session session)throws HibernateException, SQLException {" + sep);
         daoBaseBuf.append("        return session.createQuery(hql).setFirstResult(offset).setMaxResults(pageSize).list();" + sep);
         daoBaseBuf.append("    }" + sep);
         daoBaseBuf.append(" });" + sep);
         daoBaseBuf.append(" return list;" + sep);
         daoBaseBuf.append(" }" + sep + sep);
         // The single value binds to positional parameter 0 of the query.
         daoBaseBuf.append(" public List findByPage(final String hql , final Object value ,final int offset, final int pageSize){ " + sep);
         daoBaseBuf.append("  List list = getHibernateTemplate().executeFind(new HibernateCallback() {" + sep);
         daoBaseBuf.append("    public Object doInHibernate(Session session)throws HibernateException, SQLException {" + sep);
         daoBaseBuf.append("        return session.createQuery(hql).setParameter(0, value) .setFirstResult(offset).setMaxResults(pageSize).list();" + sep);
         daoBaseBuf.append("     }" + sep);
         daoBaseBuf.append(" });" + sep);
         daoBaseBuf.append(" return list;" + sep);
         daoBaseBuf.append(" }" + sep + sep);
         // values[i] binds to positional parameter i, so the array order must match the order of
         // the placeholders.
         daoBaseBuf.append(" public List findByPage(final String hql, final Object[] values,final int offset, final int pageSize){ " + sep);
         daoBaseBuf.append("  List list = getHibernateTemplate().executeFind(new HibernateCallback() {" + sep);
         daoBaseBuf.append("    public Object doInHibernate(Session session)throws HibernateException, SQLException {" + sep);
         daoBaseBuf.append("     Query query = session.createQuery(hql);" + sep);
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
            // Writing, flushing and closing share one try, so a failed write also skips the close.
            daoBaseWriter.write(daoBaseBuf.toString());
            daoBaseWriter.flush();
            daoBaseWriter.close();
         }
         catch (Exception exp)
         {
         }
         frame.NetBeansProjects.setText(frame.NetBeansProjects.getText() + lineSeparator() + formatter.format(new Date()) + " DaoBase文件生成完成！..");
         /** ******************************** daoService* ***************************************************/
         codeGenerator.Administrator(basePath, moduleName);
         frame.NetBeansProjects.setText(frame.NetBeansProjects.getText() + lineSeparator() + formatter.format(new Date()) + " DaoService文件生成完成！..");
         /** ****************************** service拟接口* ***************************************************/
         codeGenerator.Documents(basePath, moduleName);
         frame.NetBeansProjects.setText(frame.NetBeansProjects.getText() + lineSeparator() + formatter.format(new Date()) + " Service文件生成完成！..");
         /*** ****************************** serviceImpl实现类* ***************************************************/
         codeGenerator.NetBeansProjects(basePath, moduleName);
         frame.NetBeansProjects.setText(frame.NetBeansProjects.getText() + lineSeparator() + formatter.format(new Date()) + " ServiceImpl文件生成完成！..");
         /*** ****************************** *action* ***************************************************/
         codeGenerator.Autojava2(basePath, moduleName);
         frame.NetBeansProjects.setText(frame.NetBeansProjects.getText() + lineSeparator() + formatter.format(new Date()) + " Action文件生成完成！..");
         /*** ****************************** struts配置 ***************************************************/
         codeGenerator.injars(basePath);
         frame.NetBeansProjects.setText(frame.NetBeansProjects.getText() + lineSeparator() + formatter.format(new Date()) + " Struts配置文件生成完成！..");
         /*** ****************************** spring配置 ***************************************************/
         codeGenerator.dist(basePath, moduleName);
         frame.NetBeansProjects.setText(frame.NetBeansProjects.getText() + lineSeparator() + formatter.format(new Date()) + " Spring文件生成完成！..");

         String msg;

         /*** ****************************** 生成jdbc.properties ***************************************************/
         DbConfig config = frame.Users();
         msg = "";
         String propSep = b_2.injars();
         FileWriter writer = null;
         try
         {
            // The file is written to the src root, not the module folder, so the compiled output
            // carries it onto the classpath.
            File file = new File(basePath + "/src/jdbc.properties");
            writer = new FileWriter(file);
         }
         catch (Exception ioexception)
         {
         }
         StringBuffer buf = new StringBuffer();
         buf.append("jdbc.driverClassName="
               + config.driverClassName() + propSep);
         buf.append("jdbc.url="
               + config.urlPrefix() + config.host() + ":" + config.port() + "/" + config.database() + propSep);
         buf.append("jdbc.username=" + config.username()
               + propSep);
         buf.append("jdbc.password=" + config.password() + propSep);
         buf.append("cpool.checkoutTimeout=5000" + propSep);
         // Lines starting with # are comments in a properties file. The larger pool sizes stay as
         // disabled alternatives, and the active values follow.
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
         }
         frame.NetBeansProjects.setText(frame.NetBeansProjects.getText() + lineSeparator() + formatter.format(new Date()) + " 数据库配置文件生成完成！..");


         //web.xml
         Document document = DocumentHelper.createDocument();
         // The namespace values are joined with b_2.injars() output, so that text becomes part of
         // each attribute value.
         Element weblapp = document.addElement("web-app");
         weblapp.addNamespace("xsi", "http://www.w3.org/2001/XMLSchema-instance");
         weblapp.addAttribute("xmlns", "http://java.sun.com/xml/ns/javaee" + b_2.injars());
         weblapp.addAttribute("xmlns:xsi", "http://www.w3.org/2001/XMLSchema-instance" + b_2.injars());
         weblapp.addAttribute("xsi:schemaLocation", "http://java.sun.com/xml/ns/javaee" + b_2.injars() + "http://java.sun.com/xml/ns/javaee/web-app_2_5.xsd");
         weblapp.addAttribute("version", "2.5");
         
         // Everything added below, including the listener, the filters, the encoding filter and
         // the welcome list, becomes a child of this context-param element, not of web-app.
         Element contextParamElement = weblapp.addElement("context-param");

         Element element = contextParamElement.addElement("param-name");
         element.addText("contextConfigLocation");
         element = contextParamElement.addElement("param-value");
         element.addText("/WEB-INF/applicationContext.xml");
         element = contextParamElement.addElement("listener");
         element = element.addElement("listener-class");
         element.addText("org.springframework.web.context.ContextLoaderListener");
         Element struts2FilterElement = contextParamElement.addElement("filter");
         Element struts2FName = struts2FilterElement.addElement("filter-name");
         Element struts2FClass = struts2FilterElement.addElement("filter-class");
         struts2FName.addText("struts2");
         struts2FClass.addText("org.apache.struts2.dispatcher.FilterDispatcher");
         // The struts2 filter gets two mappings: requests under /struts/ and any .jsp request.
         struts2FilterElement = contextParamElement.addElement("filter-mapping");
         struts2FName = struts2FilterElement.addElement("filter-name");
         Element struts2FUrl = struts2FilterElement.addElement("url-pattern");
         struts2FName.addText("struts2");
         struts2FUrl.addText("/struts/*");
         struts2FilterElement = contextParamElement.addElement("filter-mapping");
         struts2FName = struts2FilterElement.addElement("filter-name");
         struts2FUrl = struts2FilterElement.addElement("url-pattern");
         struts2FName.addText("struts2");
         struts2FUrl.addText("*.jsp");

         contextParamElement.addComment("Encoding Utf-8");

         Element storeFilterElement = contextParamElement.addElement("filter");
         Element storeEncodingName = storeFilterElement.addElement("filter-name");
         storeEncodingName.addText("encoding");
         Element storeEncodingClass = storeFilterElement.addElement("filter-class");
         storeEncodingClass.addText("org.springframework.web.filter.CharacterEncodingFilter");
         Element storeInitParam = storeFilterElement.addElement("init-param");
         Element storeFilterName = storeInitParam.addElement("param-name");
         storeFilterName.addText("encoding");
         // Request and response text is decoded as UTF-8.
         Element storeFilterValue = storeInitParam.addElement("param-value");
         storeFilterValue.addText("UTF-8");

         contextParamElement.addComment("wellcom file");

         Element storeWelcomElement = contextParamElement.addElement("welcome-file-list");
         Element storeWelcomeName = storeWelcomElement.addElement("welcome-file");
         storeWelcomeName.addText("index.jsp");
         try
         {
            File f = null;

            // msg holds the WEB-INF folder path so the same string builds both the folder and the
            // file.
            msg = basePath.replace(".", "/") + "/WebRoot/WEB-INF";

            File dir = new File(msg);
            if (!dir.isDirectory())
            {
               dir.mkdirs();

            }
            f = new File(msg + "/web.xml");
            // Pretty printing indents the output and puts each element on its own line.
            OutputFormat format = OutputFormat.createPrettyPrint();
            XMLWriter xmlWriter = new XMLWriter(new FileWriter(f), format);
            xmlWriter.write(document);
            xmlWriter.close();
         }
         catch (IOException ioexp){}
         
         /*** 生成.classpath* ***************************************************/
         Document rootDocument = DocumentHelper.createDocument();
         // IDE build path: sources come from src, two library containers are added, and classes
         // compile into WebRoot/WEB-INF/classes.
         Element rootElement = rootDocument.addElement("classpath");
         Element srcEl = rootElement.addElement("classpathentry");
         srcEl.addAttribute("kind", "src");
         srcEl.addAttribute("path", "src");
         Element libEl = rootElement.addElement("classpathentry");
         libEl.addAttribute("kind", "con");
         libEl.addAttribute("path", "org.eclipse.jdt.launching.JRE_CONTAINER");

         Element jdklibEl = rootElement.addElement("classpathentry");
         jdklibEl.addAttribute("kind", "con");
         jdklibEl.addAttribute("path", "melibrary.com.genuitec.eclipse.j2eedt.core.MYECLIPSE_JAVAEE_5_CONTAINER");

         Element targetEl = rootElement.addElement("classpathentry");
         targetEl.addAttribute("kind", "output");
         targetEl.addAttribute("path", "WebRoot/WEB-INF/classes");



         //.classpath
         try
         {
            // Unlike the other outputs, basePath is used here without replacing dots.
            File classFile = new File(basePath + "/.classpath");
            OutputFormat rrootformat = OutputFormat.createPrettyPrint();
            XMLWriter xmlLibWriter = new XMLWriter(new FileWriter(classFile), rrootformat);
            xmlLibWriter.write(rootDocument);
            xmlLibWriter.close();
         }
         catch (IOException ioexp){}
        
         // .mymetadata
         Document metadata = DocumentHelper.createDocument();
         // The web module descriptor derives its values from projectName. For example, "shop"
         // gives context root "/shop" and archive "shop.war".
         Element mymeta = metadata.addElement("project-module");
         mymeta.addAttribute("type", "WEB");
         mymeta.addAttribute("name", projectName);
         mymeta.addAttribute("id", "myeclipse.1289291313187");
         mymeta.addAttribute("context-root", "/" + projectName);
         mymeta.addAttribute("j2ee-spec", "5.0");
         mymeta.addAttribute("archive", projectName + ".war");

         Element attrib = mymeta.addElement("attributes");
         Element webEl = attrib.addElement("attribute");
         webEl.addAttribute("name", "webrootdir");
         webEl.addAttribute("value", "WebRoot");

         //.mymetadata
         try
         {
            File classFile = new File(basePath + "/.mymetadata");
            OutputFormat rrootformat = OutputFormat.createPrettyPrint();
            XMLWriter xmlLibWriter = new XMLWriter(new FileWriter(classFile), rrootformat);
            xmlLibWriter.write(metadata);
            xmlLibWriter.close();
         }
         catch (IOException ioexp){}

         
         
         // This runs last, after all generated files are written.
         b_2.jar(basePath, projectName);

         frame.NetBeansProjects.setText(frame.NetBeansProjects.getText() + lineSeparator() + formatter.format(new Date()) + " 项目基础文件生成完成！..");
      }
      catch (Exception localException1)
      {
      }
   }

   /**
    * The os.name test has no effect on the result; the method always returns the JVM's
    * line.separator property.
    */
   private static String lineSeparator()
   {
      Properties props = System.getProperties();
      String separator = System.getProperty("line.separator");

      if (props.getProperty("os.name") != "Windows XP"
            && !"Windows XP".equals(props.getProperty("os.name"))
            && props.getProperty("os.name").indexOf("Mac") < 0)
      {
         props.getProperty("os.name");
      }

      return separator;
   }
}
