package com.calnenia.taobu;

/**
 * XML resource ids: package 0x7f, type 0x12, entries 0 to 2.
 */
public final class R$xml {
  public static final int file_paths=0x7f120000;

  public static final int moku_file_paths=0x7f120001;

  public static final int moku_network_security_config=0x7f120002;
}
