/*
 * Runs a self-reposting one-second countdown on the registration screen's code button. Each run
 * shows the seconds left and keeps the button unclickable, then posts itself again until
 * countdownElapsed reaches countdownMillis.
 */
package cn.mivemex.lsmall.ui;

class CountdownTask implements Runnable {
    final Regist regist;

    CountdownTask(Regist regist) {
        this.regist = regist;
    }

    @Override
    public void run() {
        // With countdownMillis at 60000, the runs show 60, 59, and so on down to 1. The next run
        // resets elapsed to 0 and re-enables the button.
        if(regist.countdownElapsed < regist.countdownMillis){
            regist.codeButton.setText((regist.countdownMillis - regist.countdownElapsed)/1000+"秒获取");
            regist.codeButton.setClickable(false);
            regist.countdownElapsed += 1000;
            regist.codeButton.postDelayed(this, 1000L);
        }else{
            regist.countdownElapsed = 0;
            regist.codeButton.setText("验证码");
            regist.codeButton.setClickable(true);
        }
    }
}
