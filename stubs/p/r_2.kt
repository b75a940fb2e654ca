// Stand-in: p.r_2 is androidx.biometric's BiometricPrompt.AuthenticationResult under a short name
// (Google-only). There is no biometric hardware here, so none is ever made but by a caller.
package p

class r_2(val authenticationType: Int)
