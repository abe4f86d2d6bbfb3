// Stand-in for the GDT ad SDK's activity delegate type.
package com.qq.e.comm.pi;

public interface ACTD {
}
