/*
 * A table name plus raw lists that CodeGenerator casts to ColumnInfo columns and KeyColumn keys.
 */
package a;

import java.util.List;

public final class EntityInfo
{

   public String tableName;

   public List columns;

   private List entries;

   public final List entries()
   {
      return entries;
   }

   public final void entries(List list)
   {
      this.entries = list;
   }
}
