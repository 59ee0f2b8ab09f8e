/*
 * Wraps a credential controller and a request in a Runnable; when it runs, kind picks which of two
 * static controller methods receives them.
 */
package unnamed;

import androidx.credentials.playservices.controllers.identitycredentials.createpublickeycredential.CreatePublicKeyCredentialController;

public final class LambdaRunnable implements Runnable {
    public final byte kind;
    public final CreatePublicKeyCredentialController controller;
    public final TextException request;

    public LambdaRunnable(CreatePublicKeyCredentialController controller, TextException request, byte kind) {
        this.kind = kind;
      this.controller = controller;
      this.request = request;
    }

    @Override
    public final void run() {
        byte kind = this.kind;
        TextException request = this.request;
        CreatePublicKeyCredentialController controller = this.controller;
        // Kind 0 runs the first controller method; every other value, not only 1, runs the second.
        switch (kind) {
            case 0:
                CreatePublicKeyCredentialController.$r8$lambda$bBGaLg_ROEB_WUhoK5OSTerPB8U(controller, request);
                return;
            default:
                CreatePublicKeyCredentialController.$r8$lambda$eKqAcBOVoI3C5613LPG_ls3vZIc(controller, request);
                return;
        }
    }
}
