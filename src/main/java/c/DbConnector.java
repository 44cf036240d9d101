package c;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

/**
 * 数据库连接器
 */

public final class DbConnector
{
    private Connection connection;
    private String url;
    private String driverClassName;
    private String user;
    private String password;

    /**
     * 构造连接器,同时给定连接参数
     * @param url  请求地址
     * @param driverClassName  JDBC驱动类的包名及类名
     * @param user  连接用户名
     * @param password  密码
     */
    public DbConnector(String url, String driverClassName, String user, String password)
    {
        this.url = url;
        this.driverClassName = driverClassName;
        this.user = user;
        this.password = password;
    }

    /**
     * 连接数据库
     * @return Connection
     * @throws ClassNotFoundException, SQLException
     */
    public final Connection connect() throws ClassNotFoundException, SQLException
    {
        // Loading the driver class by name registers it with DriverManager on older JDBC drivers.
        // A wrong name throws ClassNotFoundException before any connection is tried.
        Class.forName(this.driverClassName); //实例化驱动类
        // Each call opens a new connection and overwrites the stored one. The caller owns the
        // returned connection and must close it.
        this.connection = DriverManager.getConnection(this.url, this.user, this.password); //连接库
        return this.connection; //返回连接实例
    }
}
