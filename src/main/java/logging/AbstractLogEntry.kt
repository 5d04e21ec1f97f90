package logging

import java.lang.reflect.Field
import java.lang.reflect.Modifier

/**
 * Base of the SDK's small value classes: two entries are equal when they are of the same class and
 * their fields hold equal values (arrays by content), and toString lists the fields.
 */
abstract class AbstractLogEntry {
  private fun fields(): List<Field> =
      generateSequence<Class<*>>(javaClass) { it.superclass }
          .takeWhile { it != AbstractLogEntry::class.java }
          .flatMap { it.declaredFields.asSequence() }
          .filter { !Modifier.isStatic(it.modifiers) && !it.isSynthetic }
          .onEach { it.isAccessible = true }
          .toList()

  private fun values(): List<Any?> = fields().map { it.get(this) }

  override fun equals(other: Any?): Boolean =
      this === other ||
          (other is AbstractLogEntry &&
              other.javaClass == javaClass &&
              java.util.Objects.deepEquals(values().toTypedArray(), other.values().toTypedArray()))

  override fun hashCode(): Int = values().toTypedArray().contentDeepHashCode()

  override fun toString(): String =
      fields().joinToString(", ", "${javaClass.simpleName}(", ")") { field ->
        val value = field.get(this)
        "${field.name}=${if (value is Array<*>) value.contentDeepToString() else if (value is ByteArray) value.contentToString() else value}"
      }
}
