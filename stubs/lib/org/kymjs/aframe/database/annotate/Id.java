/*
 * Stand-in for the KJFrame library's annotation (not served by a registry): marks a model's
 * primary-key field for KJDB.
 */
package org.kymjs.aframe.database.annotate;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Id {
}
