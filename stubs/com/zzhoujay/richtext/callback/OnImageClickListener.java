// Stand-in for RichText's image click callback (com.zzhoujay.richtext), a library no registry serves.
package com.zzhoujay.richtext.callback;

import java.util.List;

public interface OnImageClickListener {
    /** imageUrls: every image of the text, in order; position: the tapped one's index. */
    void imageClicked(List<String> imageUrls, int position);
}
