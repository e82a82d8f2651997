package com.branenex.latestvideostatus.network;

import b.ad;

import d.b.f;
import d.b.u;
import d.b.v;

/**
 * Fetches an image from a URL that is supplied on each call.
 */
public interface ImageApi {
    @f
    @u
    d.b_2<ad> downloadImage(@v String imageUrl);
}
