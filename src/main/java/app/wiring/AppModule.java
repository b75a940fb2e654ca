/*
 * A module definition whose only state is one ModuleContent, created for each instance.
 */
package app.wiring;

import app.modules.ModuleDefinition;

public final class AppModule implements ModuleDefinition {
    public final ModuleContent content = new ModuleContent();
}
