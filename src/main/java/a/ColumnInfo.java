/*
 * Mutable holder for one column's metadata. Each field has a getter and a one-argument setter of
 * the same name, and the setter stores the value as given, without checks. A field stays null
 * until its setter runs. The test helper in CodeGeneratorTest sets eight fields and leaves
 * defaultValue and the three foreign-key fields null.
 */
package a;

/**
 * One column of a table, as DbMetadata reads it from show columns: the database, the package, the
 * table, the column (Field), its key, type, null, default and extra. referencedTable,
 * foreignKeyColumn and foreignKeyTable are the referenced table, the key column and the key's table.
 */
public final class ColumnInfo
{

   private String database;

   private String packageName;

   private String tableName;

   private String columnName;

   /**
    * Key marker as the tests pass it: "PRI" for a primary-key column, "MUL" for user_id (which the
    * mapping writer turns into a many-to-one), or an empty string.
    */
   private String key;

   /**
    * Raw column type with its size, such as "int(11)", "varchar(32)" or "decimal(10,2)". The
    * mapping's length, precision and scale come from it.
    */
   private String type;

   /**
    * The tests pass "NO" or "YES"; "NO" on user_id appears as not-null="true" in the mapping.
    */
   private String nullable;

   private String defaultValue;

   private String extra;

   private String referencedTable;

   private String foreignKeyColumn;

   private String foreignKeyTable;

   public final String database()
   {
      return database;
   }

   public final void database(String s)
   {
      this.database = s;
   }

   public final String packageName()
   {
      return packageName;
   }

   public final void packageName(String s)
   {
      this.packageName = s;
   }

   public final String tableName()
   {
      return tableName;
   }

   public final void tableName(String s)
   {
      this.tableName = s;
   }

   public final String columnName()
   {
      return columnName;
   }

   public final void columnName(String s)
   {
      this.columnName = s;
   }

   public final String key()
   {
      return key;
   }

   public final void key(String s)
   {
      this.key = s;
   }

   public final String type()
   {
      return type;
   }

   public final void type(String s)
   {
      this.type = s;
   }

   public final String nullable()
   {
      return nullable;
   }

   public final void nullable(String s)
   {
      this.nullable = s;
   }

   public final String defaultValue()
   {
      return defaultValue;
   }

   public final void defaultValue(String s)
   {
      this.defaultValue = s;
   }

   public final String extra()
   {
      return extra;
   }

   public final void extra(String s)
   {
      this.extra = s;
   }

   public final String referencedTable()
   {
      return referencedTable;
   }

   public final void referencedTable(String s)
   {
      this.referencedTable = s;
   }

   public final String foreignKeyColumn()
   {
      return foreignKeyColumn;
   }

   public final void foreignKeyColumn(String s)
   {
      this.foreignKeyColumn = s;
   }

   public final String foreignKeyTable()
   {
      return foreignKeyTable;
   }

   public final void foreignKeyTable(String s)
   {
      this.foreignKeyTable = s;
   }
}
