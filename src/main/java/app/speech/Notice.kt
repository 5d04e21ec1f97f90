/*
 * Holds a plain message as an ItemList item, alongside the Final and Partial recognized-text
 * items.
 */
package app.speech

data class Notice(val message: String) : ItemList()
