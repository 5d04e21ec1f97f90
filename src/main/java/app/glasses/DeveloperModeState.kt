package app.glasses

/** Why the glasses can't be used right now, shown with the error that reported it. */
enum class DeveloperModeState {
    NOT_LINKED,
    SETUP_REQUIRED,
    DEVELOPER_MODE_OFF,
    TOOLKIT_UPDATE_REQUIRED,
    BELVITO_UPDATE_REQUIRED,
    SESSION_KEEPS_ENDING,
}
