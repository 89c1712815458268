// Stand-in for futuremind's fast-scroll SectionTitleProvider: an adapter that names the section of a position for the bubble.
package com.futuremind.recyclerviewfastscroll;

public interface SectionTitleProvider {
    String getSectionTitle(int position);
}
