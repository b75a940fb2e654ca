package app.imports

/** Where an import's labels come from (ImportLabelsContinuation carries it; nothing reads it). */
class ImportSource
