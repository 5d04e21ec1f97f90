package app.glasses

/** Events from the glasses for the screens and controllers: capture button, inputs, messages. */
abstract class UiEvent

/** The user asked the glasses' assistant to launch the app. */
object AppLaunchEvent : UiEvent()

/** Select input on the glasses. */
object SelectEvent : UiEvent()

/** Back input on the glasses. */
object BackEvent : UiEvent()
