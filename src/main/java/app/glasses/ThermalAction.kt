package app.glasses

/** What a load snapshot asks of the running work: nothing, a spoken warning, or a pause. */
enum class ThermalAction { NONE, WARN, PAUSE }
