/*
 * Static helpers. a joins list elements into one String, with a separator between elements and a
 * prefix and postfix around the whole. b and c throw NoSuchElementException and
 * UnsupportedOperationException with the given message. Any Throwable raised inside a, including a
 * checked exception from Appendable, is rethrown unchanged through rethrow.
 */
package q1;

import kotlin.jvm.functions.Function1;

import java.util.List;
import java.util.NoSuchElementException;

public abstract class a_2 {
   // A set bit in mask swaps in the default: 1 separator, 2 prefix, 4 postfix, 0x20 transform.
   public static String a(List list, String separator, Function1 transform, int mask) {
      try {
         // For example, mask 0x27 on ["a", "b"] gives "a, b"; with mask 0x21 the result is
         // "[\n\ta, b\n]" instead.
         if ((mask & 1) != 0) {
            separator = ", ";
         }

         String postfix = "";
         String prefix = (mask & 2) != 0 ? "" : "[\n\t";
         if ((mask & 4) == 0) {
            postfix = "\n]";
         }

         if ((mask & 0x20) != 0) {
            transform = null;
         }

         StringBuilder builder = new StringBuilder();
         Appendable appender = builder;
         appender.append(prefix);
         int size = list.size();
         int count = 0;
         // The separator is appended only before the second and later elements. An empty list
         // yields just prefix plus postfix, which is "[\n\t\n]" for mask 1.
         for (int index = 0; index < size; index++) {
            Object element = list.get(index);
            boolean isText = true;
            if (++count > 1) {
               appender.append(separator);
            }

            if (transform != null) {
               // The transform must return a CharSequence; any other result throws
               // ClassCastException, which the catch rethrows.
               appender.append((CharSequence)transform.invoke(element));
            } else {
               // A null element keeps isText true, so append receives a null CharSequence and
               // StringBuilder writes "null".
               if (element != null) {
                  isText = element instanceof CharSequence;
               }

               if (isText) {
                  appender.append((CharSequence)element);
               } else if (element instanceof Character) {
                  appender.append(((Character)element).charValue());
               } else {
                  // Any element that is neither text nor a Character is written through
                  // toString().
                  appender.append(element.toString());
               }
            }
         }

         appender.append(postfix);
         return builder.toString();
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   public static final Void b(String message) {
      // Never returns normally, despite its Void return type.
      throw new NoSuchElementException(message);
   }

   public static final void c(String message) {
      throw new UnsupportedOperationException(message);
   }

   // Rethrows the checked exceptions of Appendable unchanged.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // T is erased at runtime, so the cast does nothing and the same Throwable object is thrown.
      throw (T)thrown;
   }
}
