/*
 * Declares a class with several hundred package-private int fields and one array of twelve handler
 * objects, each built with a reference to the same instance. No field has an initializer except
 * the array, so every int starts at zero and can be changed by any class in the package. The array
 * is filled while the object is being constructed, in the listed order.
 */
package com.google.android.gms.internal;

public class zzai
{


    /**
     * Fields from A through M come in three pairs per letter, uppercase and lowercase, with
     * suffixes 0 to 2. None is final.
     */
    int A0; int a0;
    int A1; int a1;
    int A2; int a2;

    int B0; int b0;
    int B1; int b1;
    int B2; int b2;

    int C0; int c0;
    int C1; int c1;
    int C2; int c2;

    int D0; int d0;
    int D1; int d1;
    int D2; int d2;

    int E0; int e0;
    int E1; int e1;
    int E2; int e2;

    int F0; int f0;
    int F1; int f1;
    int F2; int f2;

    int G0; int g0;
    int G1; int g1;
    int G2; int g2;

    int H0; int h0;
    int H1; int h1;
    int H2; int h2;

    int I0; int i0;
    int I1; int i1;
    int I2; int i2;

    int J0; int j0;
    int J1; int j1;
    int J2; int j2;

    int K0; int k0;
    int K1; int k1;
    int K2; int k2;

    int L0; int l0;
    int L1; int l1;
    int L2; int l2;

    int M0; int m0;
    int M1; int m1;
    int M2; int m2;

    int N0; int n0;
    int N1; int n1;
    /**
     * From N onward each letter has no uppercase field with suffix 2, because the name N2 is used
     * by the handler array.
     */
    int n2;

    int O0; int o0;
    int O1; int o1;
    int o2;

    int P0; int p0;
    int P1; int p1;
    int p2;

    int Q0; int q0;
    int Q1; int q1;
    int q2;

    int R0; int r0;
    int R1; int r1;
    int r2;

    int S0; int s0;
    int S1; int s1;
    int s2;

    int T0; int t0;
    int T1; int t1;
    int t2;

    int U0; int u0;
    int U1; int u1;
    int u2;

    int V0; int v0;
    int V1; int v1;
    int v2;

    int W0; int w0;
    int W1; int w1;
    int w2;

    int X0; int x0;
    int X1; int x1;
    int x2;

    int Y0; int y0;
    int Y1; int y1;
    int y2;

    int Z0; int z0;
    int Z1; int z1;
    int z2;

    // Handlers bound to this instance
    zzai$zza[] N2 = {
            new zzai$zzb( this),
            new zzai$zzc( this),
            new zzai$zzf( this),
            new zzai$zzg( this),
            new zzai$zzh( this),
            new zzai$zzi( this),
            new zzai$zzj( this),
            new zzai$zzk( this),
            new zzai$zzl( this),
            new zzai$zzm( this),
            new zzai$zzd( this),
            new zzai$zze( this),
        };


    /**
     * A second set of ints, one uppercase and one lowercase per letter with no suffix. Like the
     * fields above, they stay zero until some code assigns them.
     */
    int A;
    int a;

    int B;
    int b;

    int C;
    int c;

    int D;
    int d;

    int E;
    int e;

    int F;
    int f;

    int G;
    int g;

    int H;
    int h;

    int I;
    int i;

    int J;
    int j;

    int K;
    int k;

    int L;
    int l;

    int M;
    int m;

    int N;
    int n;

    int O;
    int o;

    int P;
    int p;

    int Q;
    int q;

    int R;
    int r;

    int S;
    int s;

    int T;
    int t;

    int U;
    int u;

    int V;
    int v;

    int W;
    int w;

    int X;
    int x;

    int Y;
    int y;

    int Z;
    int z;

}
