package androidx.core.app;

// The name the RData code (HeartBeatJobIntentService) uses for androidx.core's JobIntentService.
public abstract class Road7JobIntentService extends JobIntentService {
}
