package main.org.cocos2dx.javascript;

/** Posted by showIconAd to the UI thread: shows the float icon at its position. */
class ShowIconAdTask implements Runnable {
    final int positionX;
    final int positionY;

    ShowIconAdTask(int positionX, int positionY) {
        this.positionX = positionX;
        this.positionY = positionY;
    }

    @Override
    public void run() {
        new FloatIconRunnable(this).run();
    }
}
