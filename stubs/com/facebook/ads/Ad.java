// Stand-in for Meta Audience Network's ad handle (com.facebook.ads.Ad); the stand-in serves no ads.
package com.facebook.ads;

public interface Ad {
    String getPlacementId();
}
