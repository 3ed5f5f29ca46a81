package com.google.ads;

/**
 * Stand-in for the ads SDK's ad request (no registry serves that SDK): it carries nothing.
 */
public class AdRequest {
}
