// Stand-in for JOGL 1's renderer (not loadable here): draws nothing, lets MyAnime3D run.
package com.sun.opengl.util;

import javax.media.opengl.GLAutoDrawable;

public class Animator {
    private final GLAutoDrawable drawable;
    private volatile boolean running = false;
    private Thread thread;

    public Animator(GLAutoDrawable drawable) {
        this.drawable = drawable;
    }

    public synchronized void start() {
        running = true;
        thread = new Thread(new Runnable() {
            public void run() {
                while (running) {
                    drawable.display();
                    try {
                        // Sleeps 10 ms between frames; the JOGL Animator renders without a fixed
                        // pause.
                        Thread.sleep(10);
                    } catch (InterruptedException e) {
                        return;
                    }
                }
            }
        }, "Animator");
        thread.start();
    }

    public synchronized void stop() {
        running = false;
        if (thread != null && thread != Thread.currentThread()) {
            try {
                thread.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
