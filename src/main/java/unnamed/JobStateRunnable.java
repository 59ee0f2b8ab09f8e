package unnamed;

public final class JobStateRunnable implements Runnable {
    public final byte action;
    public final TargetHolder owner;

    public JobStateRunnable(TargetHolder owner, byte action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void run() {
        byte b = action;
        TargetHolder holder = owner;
        // Action 0 cancels a running countdown and resets the round. Any other action only
        // releases the timer. Both clear the job and timer references.
        switch (b) {
            case 0: {
                RestFindPairsFragment fragment = (RestFindPairsFragment) holder.target;
                fragment.stopCountDown();
                fragment.resetRound();
                fragment.pendingJob = null;
                fragment.circleCountDownTimer = null;
                fragment.isCountingDown = false;
                return;
            }
            default: {
                RestFindPairsFragment fragment = (RestFindPairsFragment) holder.target;
                fragment.releaseTimer();
                fragment.pendingJob = null;
                fragment.circleCountDownTimer = null;
                return;
            }
        }
    }
}
