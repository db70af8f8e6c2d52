// Stand-in for WorkManager's OneTimeWorkRequest: the Worker class to run once, with its tags.
package androidx.work;

import java.util.HashSet;
import java.util.Set;

/**
 * Only the worker class and tags; WorkManager's request also carries an id, input data and
 * constraints.
 */
public final class OneTimeWorkRequest {
    final Class<? extends Worker> workerClass;
    final Set<String> tags;

    OneTimeWorkRequest(Builder builder) {
        workerClass = builder.workerClass;
        tags = new HashSet<>(builder.tags);
    }

    public static final class Builder {
        private final Class<? extends Worker> workerClass;
        private final Set<String> tags = new HashSet<>();

        public Builder(Class<? extends Worker> workerClass) {
            this.workerClass = workerClass;
        }

        public Builder addTag(String tag) {
            tags.add(tag);
            return this;
        }

        public OneTimeWorkRequest build() {
            return new OneTimeWorkRequest(this);
        }
    }
}
