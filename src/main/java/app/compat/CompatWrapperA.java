/*
 * An empty deprecated subclass of w7.LegacyBase that adds no members.
 */
package app.compat;

@Deprecated
public class CompatWrapperA extends w7.LegacyBase { }
