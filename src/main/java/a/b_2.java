package a;

/**
 * One primary-key column: injars is the column name and C its type.
 */
public final class b_2
{

   private String injars;

   private String C;

   public final String injars()
   {
      return injars;
   }

   public final void injars(String s)
   {
      this.injars = s;
   }

   public final String C()
   {
      return C;
   }

   public final void C(String s)
   {
      this.C = s;
   }
}
