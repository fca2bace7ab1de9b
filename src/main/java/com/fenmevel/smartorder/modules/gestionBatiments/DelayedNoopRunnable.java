/*
 * Posted by DeleteBatimentCallback on failure; its run body is empty.
 */
package com.fenmevel.smartorder.modules.gestionBatiments;

class DelayedNoopRunnable implements Runnable {
    final DeleteBatimentCallback callback;
    DelayedNoopRunnable(DeleteBatimentCallback c) { this.callback = c; }
    @Override public void run() {}
}
