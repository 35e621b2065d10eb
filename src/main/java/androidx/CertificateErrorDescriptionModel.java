package androidx;

/** Model of the certificate-error description (the binding shows fixed texts only). */
public class CertificateErrorDescriptionModel {
}
