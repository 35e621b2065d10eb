/*
 * Chain of byte transforms: process runs the next stage first, recursively, and then applies this
 * stage's transform to its output.
 */
package androidx;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public abstract class CipherStage {
    /**
     * Null ends the chain, and process then transforms its input directly.
     */
    public CipherStage next;

    public CipherStage() {
    }

    public CipherStage(CipherStage cipherStage) {
        this.next = cipherStage;
    }

    public abstract byte[] transform(byte[] data) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException;

    /**
     * With stages A → B → C, A.process(x) returns A(B(C(x))), so the innermost stage runs first.
     */
    public final byte[] process(byte[] data) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        CipherStage cipherStage = this.next;
        return transform(cipherStage != null ? cipherStage.process(data) : data);
    }
}
