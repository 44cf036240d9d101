package a;

/**
 * Holds one name. The CodeGenerator constructor casts the frame's list entries to this type.
 */
public final class NamedItem
{

   private String name;

   public final String name()
   {
      return name;
   }

   public final void name(String name)
   {
      this.name = name;
   }
}
