// Stand-in for Facebook Audience Network's Ad: something that can be loaded.
package com.facebook.ads;

public interface Ad {
}
