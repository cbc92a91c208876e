/*
 * Declares an abstract base that holds one zzai, set once in its constructor, and twelve
 * package-private subclasses whose only member is a constructor passing that zzai up, so the
 * subclasses differ only by class.
 */
package com.google.android.gms.internal;

/**
 * The handlers that zzai builds, each bound to it.
 */
abstract class zzai$zza {
    /**
     * Final, so each handler stays bound to the owner it was built with.
     */
    final zzai zzai;

    zzai$zza(zzai zzai) {
        this.zzai = zzai;
    }
}

/**
 * Each subclass adds no behaviour; ZzaiTest tells them apart only by class name.
 */
class zzai$zzb extends zzai$zza { zzai$zzb(zzai zzai) { super(zzai); } }
class zzai$zzc extends zzai$zza { zzai$zzc(zzai zzai) { super(zzai); } }
class zzai$zzd extends zzai$zza { zzai$zzd(zzai zzai) { super(zzai); } }
class zzai$zze extends zzai$zza { zzai$zze(zzai zzai) { super(zzai); } }
class zzai$zzf extends zzai$zza { zzai$zzf(zzai zzai) { super(zzai); } }
class zzai$zzg extends zzai$zza { zzai$zzg(zzai zzai) { super(zzai); } }
class zzai$zzh extends zzai$zza { zzai$zzh(zzai zzai) { super(zzai); } }
class zzai$zzi extends zzai$zza { zzai$zzi(zzai zzai) { super(zzai); } }
class zzai$zzj extends zzai$zza { zzai$zzj(zzai zzai) { super(zzai); } }
class zzai$zzk extends zzai$zza { zzai$zzk(zzai zzai) { super(zzai); } }
class zzai$zzl extends zzai$zza { zzai$zzl(zzai zzai) { super(zzai); } }
class zzai$zzm extends zzai$zza { zzai$zzm(zzai zzai) { super(zzai); } }
