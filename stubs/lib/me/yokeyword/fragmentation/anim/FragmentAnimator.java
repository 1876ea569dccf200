// Stand-in for Fragmentation (me.yokeyword:fragmentation), written from this app's callers.
package me.yokeyword.fragmentation.anim;

/** Transition animations (this stand-in plays none). */
public class FragmentAnimator {
}
