/*
 * Keeps two byte arrays together by reference, so later changes to them show through.
 */
package app.crypto;

public final class BytePair {

  public final byte[] firstBytes;
  public final byte[] secondBytes;

  public BytePair(byte[] firstBytes, byte[] secondBytes) {
    this.firstBytes = firstBytes;
    this.secondBytes = secondBytes;
  }

}
