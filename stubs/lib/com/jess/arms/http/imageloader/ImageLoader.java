// Stand-in for MVPArms (me.jessyan:arms), written from this app's callers: the image loader, only
// injected, never called.
package com.jess.arms.http.imageloader;

public class ImageLoader {
}
