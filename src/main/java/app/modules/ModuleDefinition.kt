package app.modules

/** A module of the app's wiring (app.wiring.AppModule); nothing of it is called. */
interface ModuleDefinition
