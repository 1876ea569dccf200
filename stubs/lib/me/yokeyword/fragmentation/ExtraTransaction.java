// Stand-in for Fragmentation (me.yokeyword:fragmentation), written from this app's callers.
package me.yokeyword.fragmentation;

/** Extra transaction options (none are used by the app). */
public class ExtraTransaction {
}
