// Stand-in of Fabric Loader: Environment; the stand-in game is client
// and integrated server at once, so it strips nothing.
package net.fabricmc.api;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface Environment {
    EnvType value();
}
