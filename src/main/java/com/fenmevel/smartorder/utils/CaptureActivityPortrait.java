package com.fenmevel.smartorder.utils;

import com.journeyapps.barcodescanner.CaptureActivity;

/**
 * Adds no behaviour of its own; everything is inherited from the barcode scanner's
 * CaptureActivity.
 */
public class CaptureActivityPortrait extends CaptureActivity {
  //nothing here, just extend it
}
