// Stand-in for a job runner holding its work source.
package jobs;

import work.WorkSource;

public class JobRunner {
    public WorkSource source;
}
