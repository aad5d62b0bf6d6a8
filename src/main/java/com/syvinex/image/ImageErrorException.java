package com.syvinex.image;

/**
 * An exception which is thrown by the code dealing with image decoding.
 */
class ImageErrorException extends Exception {

   ImageErrorException(String str) {
      super(str);
   }
}
