/*
 * Reads a database server's catalog over JDBC with MySQL-style statements: the list of databases,
 * the tables of one database, each table's columns with primary and foreign keys, and a preview of
 * a table's rows as a Swing table model. The constructor copies the connection settings from a
 * DbConfig. Each public method then builds its own URL from protocol, host, port and, usually, the
 * database name plus urlParams, and opens a fresh connection through DbConnector. The statement,
 * resultSet and results fields are overwritten by every call, so one instance should not serve two
 * calls at the same time. listDatabases and listTables report failure by adding "error" to the
 * returned list, while getTableStructures throws IllegalStateException.
 */
package c;

import a.ColumnInfo;
import a.EntityInfo;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.swing.table.DefaultTableModel;

/**
 * 数据库基本信息获取器
 */

public final class DbMetadata
{
	private String host;  //主机地址
	private String port;
	/**
	 * Holds the DbConfig urlPrefix, which is placed straight before the host, so every URL reads
	 * prefix + host + ":" + port.
	 */
	private String protocol;
	private String driverClassName; //驱动类
	private String user; //用户名
	private String password; //密码
	private String database; //数据库名
	/**
	 * Shared by every method and replaced on each call; only the last statement created is
	 * cancelled in the finally blocks.
	 */
	private Statement statement; //声明
	/**
	 * keyStatement and columnStatement are used only by getTableStructures, so their queries can
	 * run while the show tables result on statement is still open.
	 */
	private Statement keyStatement;
    private Statement columnStatement;
	private ResultSet resultSet;
	/**
	 * Reassigned to a new Vector at the start of listDatabases and listTables, so a Vector
	 * returned earlier is not touched by later calls.
	 */
	private Vector results;
    /**
     * Appended only to URLs that name a database; it asks the driver for UTF-8 text, nulls for
     * zero dates and booleans for bit columns.
     */
    private String urlParams = "?useUnicode=true&characterEncoding=utf-8&zeroDateTimeBehavior=convertToNull&transformedBitIsBoolean=true"; //连接参数
    
    /**
     * 构造数据连接获取器，同时读取数据库配置
     */
    public DbMetadata(final a.DbConfig dbConfigMetadata)
    {
    	// The settings are read once here, and later calls use these copies.
    	this.host = dbConfigMetadata.host();
    	this.port = dbConfigMetadata.port();
    	this.protocol = dbConfigMetadata.urlPrefix();
    	this.driverClassName = dbConfigMetadata.driverClassName();
    	this.user = dbConfigMetadata.username();
    	this.password = dbConfigMetadata.password();
    	this.database = dbConfigMetadata.database();
    }

    //转义SQL字符串字面量
    private static String quoteLiteral(String value)
    {
        // A null value is returned as null, and string concatenation then writes the text null
        // between the quotes.
        if (null == value)
        {
            return null;
        }
        // Backslashes are doubled and single quotes are doubled, so O'Brien becomes O''Brien
        // inside a quoted SQL literal.
        return value.replace("\\", "\\\\").replace("'", "''");
    }

    //用反引号包裹标识符
    private static String quoteIdentifier(String name)
    {
        // A null name comes back as null, and the statement then ends in the text null.
        if (null == name)
        {
            return null;
        }
        // Inner backticks are doubled before wrapping, so my`tab becomes `my``tab`.
        return "`" + name.replace("`", "``") + "`";
    }

    /**
     * 列出所有数据库
     * @return Vector-数据库列表
     */
    public final Vector listDatabases()
    {
    	// A fresh list on every call means a second call does not append to the first result.
    	this.results = new Vector<String>(); //结果队列
    	DbConnector connector = null; //连接器
    	Connection connection = null;
    	
    	//判断数据库名是否为空
    	if(null!=this.database&&!"".equals(this.database))
    	{
    		//获取连接
    		connector = new DbConnector(this.protocol + this.host + ":" + this.port + "/" + this.database +this.urlParams, this.driverClassName, this.user, this.password);
    	}else{
    		//获取连接
    		connector = new DbConnector(this.protocol + this.host + ":" + this.port, this.driverClassName, this.user, this.password);
    	}
    	
    	// With no database set, the URL stops after the port and carries no urlParams, which is
    	// enough for show databases.
    	try {
    		connection = connector.connect(); //连接数据库
        	this.statement = connection.createStatement(); //实例化声明器
    		// Each row of show databases carries the name in the column labelled Database.
    		this.resultSet = this.statement.executeQuery("show databases"); //执行SQL语句
    		//获取结果
    		while ( this.resultSet.next() )
    		{
    			this.results.add( resultSet.getString("Database") ); //添加结果
    		}
        } catch (Exception e) {
        	//添加错误提示
        	this.results.add("error");
            // Names read before the failure stay in the list, so a caller can get some names
            // followed by "error".
            return this.results;
        } finally {
        	//关闭数据连接
            if(null != connection)
            {
            	// Each close or cancel swallows its own SQLException so the remaining steps still
            	// run.
            	try {connection.close();} catch (SQLException e1) {}
            }
            //取消声明
            if(null != this.statement)
            {
            	try {this.statement.cancel();} catch (SQLException e1) {}
            }
            //关闭数据集
            if(null !=this.resultSet )
            {
            	try {this.resultSet.close();} catch (SQLException e2) {}
            }
        }
        return this.results;
    }
    
    /**
     * 列出指定数据库中的表
     * @return Vector-表列表
     */
    public final Vector listTables()
    {
    	this.results = new Vector<String>(); //记录结果
    	// The database name is always part of this URL, because show tables lists the tables of
    	// the connection's current database.
    	DbConnector connector = new DbConnector(this.protocol + this.host + ":" + this.port + "/" + this.database +this.urlParams, this.driverClassName, this.user, this.password);
    	// Prints the URL without the urlParams.
    	System.out.println("sql=" + this.protocol + this.host + ":" + this.port + "/" + this.database);
    	Connection connection = null;
    	
    	try {
    		connection = connector.connect(); //连接数据库
    	    this.statement = connection.createStatement(); //实例化声明器
	    	//查询指定数据库所有表
	    	this.resultSet = this.statement.executeQuery("show tables");
	    	//获取结果
	    	while ( this.resultSet.next() )
	    	{
	    		// The column label of show tables depends on the database name, so database shop
	    		// gives Tables_in_shop.
	    		this.results.add( this.resultSet.getString("Tables_in_" +  this.database) ); //添加结果
	    	}    	    	    	
        } catch (Exception e) {
        	// This follows the same convention as listDatabases: entries read before the failure
        	// are kept, and "error" is added after them.
        	this.results.add("error");
            return this.results;
        } finally {
            // Closes in reverse order of opening: the result set first, then the statement, then
            // the connection.
            if( null != this.resultSet)
            {
            	try {this.resultSet.close();} catch (SQLException e) { }            	
            }
            if(null != this.statement)
            {
                try {this.statement.cancel();} catch (SQLException e) {}            	
            }
            if( null != connection)
            {
            	try {connection.close();} catch (SQLException e) {}            	
            }
        }
    	
        return this.results;
    }
    /**
     * Builds one EntityInfo per table, in show tables order, each holding a ColumnInfo for every
     * column; pkgName and the database name are copied into every ColumnInfo. Any failure is
     * rethrown as IllegalStateException, so the caller gets either the full list or an exception.
     */
    @SuppressWarnings("unchecked")
    public final List getTableStructures(String pkgName)
    {
    	DbConnector connector = new DbConnector(this.protocol + this.host + ":" + this.port + "/" + this.database + this.urlParams, this.driverClassName, this.user, this.password);
    	Connection connection = null;
    	ResultSet rs=null;
		ResultSet rs2=null;
		List list=new ArrayList();
		List columns=null;
		EntityInfo table=null;
        
        try {
            connection = connector.connect(); //连接数据库
            this.statement = connection.createStatement(); //实例化声明器
            // Three statements are needed because running a new query on a JDBC statement closes
            // its open result set, which would end the outer show tables loop.
            keyStatement = connection.createStatement(); //实例化声明器
            columnStatement = connection.createStatement();
    		//查询指定数据库所有表
    		this.resultSet = this.statement.executeQuery("show tables");
            //取到表的时候
    		while(resultSet.next())
    		{
    			table = new EntityInfo();
    			// A new primary key list for each table, so keys of one table never carry over to
    			// the next.
    			List primarykeys=new ArrayList();
    			
    			//查询外键
    			String keySql = "select constraint_name,table_name,column_name,referenced_table_name,referenced_column_name from information_schema.key_column_usage where table_schema='"+quoteLiteral(this.database)+"' and constraint_name!='primary' "
    					+ "and table_name='"+quoteLiteral(this.resultSet.getString("Tables_in_" +  this.database))+"'";
                // Fetches the key usage rows of the current table, skipping the constraint named
                // primary; each row can name a referenced table and column.
                rs2 = keyStatement.executeQuery(keySql);
                
    			String columnSql = "show columns from "+ quoteIdentifier(this.resultSet.getString("Tables_in_" +  this.database));
                // show columns gives one row per column, with Field, Type, Null, Key, Default and
                // Extra.
                rs = columnStatement.executeQuery(columnSql);
                System.out.println( "rsql=="+keySql);
  				// A new column list for each table, attached to that table at the end of its loop.
  				columns=new ArrayList();
  				ColumnInfo col =null;
  				while(rs.next())
                {
					//组装成table对象
  					col= new ColumnInfo();
  					//检查是否有外键
                    while(rs2.next())
  					{
  						if(this.resultSet.getString("Tables_in_" +  database)==rs2.getString("table_name")||this.resultSet.getString("Tables_in_" +  database).equals(rs2.getString("table_name")))
  						{
  							rs2.getString("table_name");
  							rs2.getString("referenced_table_name");
  						}
  					}
  					//判断是否有外键
  					if(rs.getString("Key")=="MUL"||"MUL".equals(rs.getString("Key")))
                    {
  						// The loop above has read the key query to its end, so it runs again here.
  						rs2 = keyStatement.executeQuery(keySql);
  						// For a MUL column, every key row whose column_name equals this Field sets
  						// the reference fields on col; if several rows match, the last one wins.
  						while(rs2.next())
                        {
  							if((rs.getString("Field")==rs2.getString("column_name")||rs.getString("Field").equals(rs2.getString("column_name"))))
                            {
  								col.referencedTable(rs2.getString("referenced_table_name"));
  								col.foreignKeyColumn(rs2.getString("column_name"));
  								col.foreignKeyTable(rs2.getString("table_name"));
  							}
  						}
  					}
  					
  					//获取所有列
  					col.database(this.database);
  					// Each ColumnInfo keeps the raw show columns text, such as the Key value PRI
  					// or MUL, without conversion.
  					col.packageName(pkgName);
  					col.tableName(this.resultSet.getString("Tables_in_" +  this.database));
  					col.columnName(rs.getString("Field"));
  					col.key(rs.getString("Key"));
					col.type(rs.getString("Type"));
					col.nullable(rs.getString("Null"));
					col.defaultValue(rs.getString("Default"));
					col.extra(rs.getString("Extra"));
  					//判断是否为主键
  					if(rs.getString("Key")=="PRI"||"PRI".equals(rs.getString("Key")))
                    {
  						//自动拣择关键字
  						a.KeyColumn keyColumn=new a.KeyColumn();
  						// Only columns whose Key is PRI get a KeyColumn. table.entries is called
  						// again after each one with the same list, and a table without a PRI
  						// column never gets this call.
  						keyColumn.columnName(rs.getString("Field"));
  						keyColumn.type(rs.getString("Type"));
						rs.getString("Extra");
  		  				primarykeys.add(keyColumn);
  		  				table.entries(primarykeys);
  					}
  					System.out.println("table="+col.tableName()+"  rows ="+col.columnName());
  					columns.add(col);
  				}
				// The name and the finished column list are set only after all columns are read,
				// and then the table is added.
				table.tableName = this.resultSet.getString("Tables_in_" +  this.database);
  				table.columns = columns;
  				list.add(table);
    		}
    	}catch ( SQLException sqle ) {
    		// A failed read is handed to the caller, which would otherwise write a partial project.
    		throw new IllegalStateException(sqle);
        } catch ( Exception ex ) {
        	// Any other failure, including a driver class that cannot be loaded, is wrapped the
        	// same way.
        	throw new IllegalStateException(ex);
        } finally {
            // rs and rs2 hold only the result sets of the last table processed, so those are the
            // ones closed here.
            if(null != resultSet)
            {
                try { resultSet.close(); }catch (SQLException e0) {}
            }
            if(null != rs)
            {
            	try { rs.close(); }catch (SQLException e1) {}
            }
            if(null != rs2)
            {
            	try { rs2.close(); }catch (SQLException e2) {}
            }
            if(null != statement)
            {
            	try { statement.cancel(); }catch (SQLException e3) {}
            }
            if(null != keyStatement)
            {
            	try { keyStatement.cancel(); }catch (SQLException e4) {}
            }
            if(null != columnStatement )
            {
            	try { columnStatement.cancel();}catch (SQLException e5) {}
            }
            if (null != connection )
            {
            	try { connection.close(); }catch (SQLException e6) {}
            }
        }
    	// An empty list means the database has no tables.
    	return list;
    }

    
    //利用DefaultTableModel构造模型
    public final DefaultTableModel getTableModel(String tableName, int rows)
    {
    	//表头列名放入Vector col，数据放入二维数组row
        Vector<String> col = new Vector<String>();
        // If a step fails before the array is created, row stays null, and DefaultTableModel then
        // builds a model with no rows.
        Object[][] row = null;
        String url = this.protocol + this.host + ":"+ this.port + "/" + this.database + this.urlParams;
        System.out.println("sqlDerver="+ url+ " uname="+user);
        DbConnector connector = new DbConnector(url, this.driverClassName, this.user, this.password);
        
        Connection con = null;
        // A failed connect is swallowed and con stays null, so the first createStatement below
        // throws and control goes to the catch at the end.
        try {
        	con = connector.connect();
		} catch (Exception e1) {
		}
        
        // rows is an int, so it goes into the limit clause without quoting.
        String sqlc = "show columns from " + quoteIdentifier(tableName);
        // limit 0,rows reads at most that many rows, starting at offset 0.
        String sqlr = "select * from "+quoteIdentifier(tableName) + " limit 0," + rows;
        System.out.println("sqlc="+sqlc);
        System.out.println("sqlr="+sqlr);
        try {
        	// Scroll-insensitive result sets allow last() and beforeFirst(); on a forward-only set
        	// those moves would throw.
        	Statement statementc = con.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE,ResultSet.CONCUR_READ_ONLY);
        	Statement statementr = con.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE,ResultSet.CONCUR_READ_ONLY);
        	//从列集合中循环取出列名加入表头
        	ResultSet columnset = statementc.executeQuery(sqlc);
        	ResultSet rowset = statementr.executeQuery(sqlr);
            //先将行光标至末行，再读取总的结果集行数，再回到初始位置
        	columnset.last();
        	rowset.last();
            // getRow on the last row gives the count, e.g. 50 fetched rows give 50. An empty set
            // gives 0. show columns returns one row per column, so its count is the column count.
            int rowCount = rowset.getRow();
            int columnCount = columnset.getRow();
        	columnset.beforeFirst();
            rowset.beforeFirst();
            //将列名列表加入行向量
        	while ( columnset.next() ) {
        		// Header order follows show columns, while cell j below comes from column j+1 of
        		// select *, so both must list the columns in the same order.
        		col.add(columnset.getString("Field"));
        	}
			//从数据集中依次循环读取所有行值填充到二维数组中。
            int n = 0;
            System.out.println("数据行数 snums="+rowCount+"  数据列数 rows="+columnCount);
            // The array size comes from the counts, so a limit of 20 on a 7-column table holding
            // 50 rows gives a 20 by 7 array.
            row = new Object[rowCount][columnCount];
        	while ( rowset.next() ){
        		for (int j=0; j<columnCount; j++){	
        			// An empty string is shown as "(NULL)", while a real SQL NULL makes getString
        			// return null, which is stored as is.
        			if(("").equals( rowset.getString(j+1) ) ) {
        				row[n][j] = "(NULL)";
        			}else {
        				row[n][j] = rowset.getString(j+1);
        			}
	        		
        		}
        		// n counts the rows copied so far and never exceeds rowCount, because rowset holds
        		// exactly rowCount rows.
        		n++;
        	}
            // On success both statements and then the connection are closed here.
            statementc.close();
            statementr.close();
        	con.close();
        } catch ( Exception e ) {
        	// Closing the connection also closes its statements.
        	try { con.close(); } catch ( Exception e1 ) { }
        }
        //建立默认表模型
        DefaultTableModel model = new DefaultTableModel(row, col.toArray());
        // The caller gets a new model each time; nothing in it stays linked to the database.
        return model;
    }    
}
