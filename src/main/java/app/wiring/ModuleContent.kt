package app.wiring

/** What a module holds (AppModule.content); nothing of it is called. */
class ModuleContent
