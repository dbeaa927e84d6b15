package com.ralnoro.svcs.dm.businessdata.server.util;

import com.ralnoro.dm.common.spring.annotations.Log;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;

/**
 * Use to track the performance of a given 'part' of the code. Profiling data is kept per name, which defaults to the calling class and method.
 */
public class PerformanceProfiler {

  @Log
  private Logger _log;

  private Map<String, PerformanceProfilerData> dataMap;

  //constructor
  public PerformanceProfiler() {
    init();
  }

  /**
   * Offset 1 skips this method, so the name is that of whoever called createName().
   */
  public static String createName() {
    return createName(1);
  }

  public void init() {
    dataMap = new HashMap<>();
  }

  /**
   * @param keysToKeep the keys of the data you wish to preserve
   */
  public void reinit(String... keysToKeep) {
    // A null or empty keysToKeep drops all data. Keys with no data are skipped.
    int keysToKeepLen = (keysToKeep != null? keysToKeep.length : 0);
    HashMap<String, PerformanceProfilerData> tempDataMap = new HashMap<>(keysToKeepLen);

    if (keysToKeepLen > 0) {
      for (String key : keysToKeep) {
        PerformanceProfilerData data = dataMap.get(key);
        if (data != null) {
          tempDataMap.put(key, data);
        }
      }
    }
    dataMap = tempDataMap;
  }

  public void start() {

    // This calls createName(1) directly and not createName(), so that the name is the method that
    // called start(). A matching stop() in the same method resolves to the same name.
    start(createName(1));
  }

  public void start(String name) {

    PerformanceProfilerData data = dataMap.get(name);
    if (data == null) {
      data = new PerformanceProfilerData();
      data.name = name;
      dataMap.put(name, data);
    }
    // A start without a stop only logs a warning. The start time is overwritten and the count
    // still increments.
    data.assertTimesCleared();
    data.startTime = new Date();
    data.numTimesExecuted++;
  }

  public void stop() {
    stop(createName(1));
  }

  public void stop(String name) {
    // A stop for an unknown name is ignored. Each stop must follow a start for the same name,
    // because startTime is null after clearTimes.
    PerformanceProfilerData data = dataMap.get(name);
    if (data != null) {
      data.stopTime = new Date();
      // Elapsed time adds up across runs. For example, runs of 100, 150 and 50 ms total 300.
      data.totalTimeMs += (data.stopTime.getTime() - data.startTime.getTime());
      data.clearTimes();
    }
  }

  @Override
  public String toString() {
    StringBuilder ret = new StringBuilder();

    for (PerformanceProfilerData data : dataMap.values()) {
      ret.append(data.toString() + "\n");
    }
    return ret.toString();
  }

  // Builds "SimpleClassName.method" from the stack frame 'offset' levels above the direct caller
  private static String createName(int offset) {
    // Index 0 is getStackTrace and 1 is this method, so 2 is the direct caller. For example, class
    // a.b.Foo and method bar give "Foo.bar".
    StackTraceElement element = Thread.currentThread().getStackTrace()[2 + offset];
    String fullyQualifiedClassName = element.getClassName();
    String[] split = fullyQualifiedClassName.split("\\.");
    return split[split.length - 1] + "." + element.getMethodName();

  }

  /**
   * This is an inner class, so the warning in assertTimesCleared uses the outer instance's logger.
   */
  class PerformanceProfilerData {

    String name;
    Date startTime;
    Date stopTime;
    long totalTimeMs;
    int numTimesExecuted;

    @Override
    public String toString() {
      if (numTimesExecuted == 0) {
        numTimesExecuted = -1; //just hack this, the toString() won't make sense, but at least we won't error
      }
      // Normalized time is the mean per run: 300 ms over 3 runs gives 100.00.
      return "name=" + name + "|" + "numTimesExecuted=" + numTimesExecuted + "|" + "totalTimeMs=" + totalTimeMs + "|" + "normalized time=" + String.format("%.2f", (double) totalTimeMs / (double) numTimesExecuted);
    }

    public void clearTimes() {
      stopTime = null;
      startTime = null;
    }

    public void assertTimesCleared() {
      if (startTime != null || stopTime != null) {
        _log.warn("Oops times not cleared");
      }
    }
  }
}
