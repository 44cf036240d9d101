/*
 * Mutable pair of a primary-key column's name and raw type text, such as "int(11)". The tests pass
 * a list of these to EntityInfo.entries.
 */
package a;

/**
 * One primary-key column: its name and type.
 */
public final class KeyColumn
{

   private String columnName;

   private String type;

   public final String columnName()
   {
      return columnName;
   }

   public final void columnName(String s)
   {
      this.columnName = s;
   }

   public final String type()
   {
      return type;
   }

   public final void type(String s)
   {
      this.type = s;
   }
}
