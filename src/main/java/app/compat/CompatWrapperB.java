/*
 * An empty deprecated subclass of v7.LegacySupport that adds no members.
 */
package app.compat;

@Deprecated
public class CompatWrapperB extends v7.LegacySupport { }
