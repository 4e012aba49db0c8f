package com.fensanix.sdk;

/** Ids of the chat layouts' binding variables (the data binding compiler's BR). */
public class BR {
  public static final int _all = 0;

  public static final int chatFragment = 1;

  public static final int chatViewModel = 2;

  public static final int detailModel = 3;

  public static final int firstModel = 4;

  public static final int item = 5;

  public static final int secondModel = 6;

  public static final int viewModel = 7;

  public static final int viewModelAttachment = 8;

  public static final int viewModelHeader = 9;

  public static final int viewModelItem = 10;

  public static final int viewModelMessage = 11;
}
