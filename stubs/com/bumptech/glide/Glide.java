/*
 * Stand-in for Glide's Glide (com.bumptech.glide), which the build doesn't include: the image
 * loader's shared state that a request is made with (ImageRequestBuilder).
 */
package com.bumptech.glide;

public final class Glide {
}
